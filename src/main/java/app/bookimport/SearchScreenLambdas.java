/*
 * Supplies fifteen small pieces of UI content as shared singletons selected by index. Ten branches
 * draw a fixed text with S2_2.b, and five draw an icon with q0_2.a and a fixed description. Each
 * branch first checks the flags and may call P on the composer instead of drawing. The import icon
 * in case 9 is built from a path on its first draw and stored in ScreenFunctions.importIcon.
 */
package app.bookimport;

import J.S2_2;
import J.q0_2;
import M.T0;
import M.p_2;
import app.ui.ScreenFunctions;
import app.ui.common.CommonIcons;
import app.ui.widgets.AppComposables;
import app.ui.widgets.CursorUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambdas implements Function2 {
    /**
     * Values 0 to 14 match the constants. Any other value takes the default branch and draws the
     * same text as authorHintLabel, index 14.
     */
    public final int index;
    /**
     * Some indexes draw identical content: closeLabel and closeIconLabel show the same icon and
     * description, bookNameLabel and bookNameHintLabel the same text, and authorLabel and
     * authorHintLabel the same text.
     */
    public static final SearchScreenLambdas closeLabel = new SearchScreenLambdas(0);
    public static final SearchScreenLambdas bookNameLabel = new SearchScreenLambdas(1);
    public static final SearchScreenLambdas exampleTitleLabel = new SearchScreenLambdas(2);
    public static final SearchScreenLambdas authorLabel = new SearchScreenLambdas(3);
    public static final SearchScreenLambdas exampleAuthorLabel = new SearchScreenLambdas(4);
    public static final SearchScreenLambdas sourceHintLabel = new SearchScreenLambdas(5);
    public static final SearchScreenLambdas cloudShelfLabel = new SearchScreenLambdas(6);
    public static final SearchScreenLambdas closeIconLabel = new SearchScreenLambdas(7);
    public static final SearchScreenLambdas onlineSearchLabel = new SearchScreenLambdas(8);
    public static final SearchScreenLambdas importTxtLabel = new SearchScreenLambdas(9);
    public static final SearchScreenLambdas settingsLabel = new SearchScreenLambdas(10);
    public static final SearchScreenLambdas searchHintLabel = new SearchScreenLambdas(11);
    public static final SearchScreenLambdas confirmImportLabel = new SearchScreenLambdas(12);
    public static final SearchScreenLambdas bookNameHintLabel = new SearchScreenLambdas(13);
    public static final SearchScreenLambdas authorHintLabel = new SearchScreenLambdas(14);

    /**
     * The constructor is public, so an instance with an index outside 0 to 14 can be made, and it
     * behaves as the default branch.
     */
    public SearchScreenLambdas(int i) {
        this.index = i;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The same Unit is returned from every branch, including the ones that call P instead of
        // drawing.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                p_2 composer = (p_2) obj;
                // Draws when the low two bits of the flags are not exactly 2, or when composer.B()
                // returns false. Flags 2 give 2 and consult B; flags 0, 1 or 3 always draw; only
                // flags 2 with B returning true reach P.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Every icon branch passes 48 and 12 unchanged; only the vector and the
                    // description text vary.
                    q0_2.a(CommonIcons.closeIcon(), "关闭", null, 0L, composer, 48, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 1:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    // Every text branch passes the same nulls, zeros, false, 6, 0 and 131070, so
                    // the text branches differ only in the string.
                    S2_2.b("书名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.P();
                }
                return unit;
            case 2:
                p_2 composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    S2_2.b("例如：西游记", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.P();
                }
                return unit;
            case 3:
                p_2 composer4 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    S2_2.b("作者（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    composer4.P();
                }
                return unit;
            case 4:
                p_2 composer5 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    S2_2.b("例如：吴承恩；只填作者也能搜索", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                } else {
                    composer5.P();
                }
                return unit;
            case 5:
                p_2 composer6 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.B()) {
                    S2_2.b("这个书源返回了防盗版正文", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                } else {
                    composer6.P();
                }
                return unit;
            case 6:
                p_2 composer7 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.B()) {
                    S2_2.b("云端书架", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                } else {
                    composer7.P();
                }
                return unit;
            case 7:
                p_2 composer8 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.B()) {
                    // Same icon and description as case 0; CommonIcons.closeIcon() is called on
                    // each draw rather than kept in this class.
                    q0_2.a(CommonIcons.closeIcon(), "关闭", null, 0L, composer8, 48, 12);
                } else {
                    composer8.P();
                }
                return unit;
            case 8:
                p_2 composer9 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.B()) {
                    q0_2.a(AppComposables.onlineSearchIcon(), "在线找书", null, 0L, composer9, 48, 12);
                } else {
                    composer9.P();
                }
                return unit;
            case 9:
                p_2 composer10 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.B()) {
                    // "Filled.Add" 图标首次使用时构建，之后复用缓存
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = ScreenFunctions.importIcon;
                    // The field belongs to ScreenFunctions, so if any other code sets it first,
                    // that vector is what this branch shows, and the path below is not built.
                    if (imageVector == null) {
                        // The builder is created only inside this branch, so draws after the first
                        // make no builder object at all.
                        l0.d_2 imageVectorBuilder = new l0.d_2("Filled.Add", false);
                        int fillType = l0.y_2.a;
                        f0.S_2 solidColor = new f0.S_2(f0.u_2.b);
                        T0 pathBuilder = new T0(2, false);
                        pathBuilder.k(19.0f, 13.0f);
                        pathBuilder.h(-6.0f);
                        pathBuilder.p(6.0f);
                        pathBuilder.h(-2.0f);
                        pathBuilder.p(-6.0f);
                        pathBuilder.g(5.0f);
                        pathBuilder.p(-2.0f);
                        pathBuilder.h(6.0f);
                        pathBuilder.o(5.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.p(6.0f);
                        pathBuilder.h(6.0f);
                        pathBuilder.p(2.0f);
                        pathBuilder.d();
                        // Adds the finished path list with the solid color to the builder; b()
                        // then produces the vector that is stored and drawn.
                        l0.d_2.a(imageVectorBuilder, pathBuilder.e, solidColor);
                        androidx.compose.ui.graphics.vector.ImageVector build = imageVectorBuilder.b();
                        ScreenFunctions.importIcon = build;
                        imageVector = build;
                    }
                    // Uses the local variable, which holds either the stored vector or the one
                    // just built, so the first draw and later draws show the same icon.
                    q0_2.a(imageVector, "导入 txt", null, 0L, composer10, 48, 12);
                } else {
                    composer10.P();
                }
                return unit;
            case 10:
                p_2 composer11 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.B()) {
                    q0_2.a(CursorUtil.settingsIcon(), "设置", null, 0L, composer11, 48, 12);
                } else {
                    composer11.P();
                }
                return unit;
            case 11:
                p_2 composer12 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.B()) {
                    S2_2.b("搜索书架中的书名或作者", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                } else {
                    composer12.P();
                }
                return unit;
            case 12:
                p_2 composer13 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.B()) {
                    S2_2.b("确认导入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                } else {
                    composer13.P();
                }
                return unit;
            case 13:
                p_2 composer14 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.B()) {
                    S2_2.b("书名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                } else {
                    composer14.P();
                }
                return unit;
            default:
                p_2 composer15 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.B()) {
                    S2_2.b("作者（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                } else {
                    composer15.P();
                }
                return unit;
        }
    }
}
