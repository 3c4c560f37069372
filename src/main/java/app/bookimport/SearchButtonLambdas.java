/*
 * Supplies the text content for four buttons as shared singletons. Each instance keeps an index,
 * and invoke uses it to pick which fixed label to draw with S2_2.b. The first argument is the
 * receiver and is only null-checked. The composer and the flag number decide whether the label is
 * drawn or P is called instead.
 */
package app.bookimport;

import J.S2_2;
import M.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import t.U_2;

public final class SearchButtonLambdas implements Function3 {
    /**
     * Values 0 to 3 match the four constants below; any other index falls into the default branch
     * and draws the same label as cancelButton.
     */
    public final int index;
    public static final SearchButtonLambdas importAnywayButton = new SearchButtonLambdas(0);
    public static final SearchButtonLambdas changeSourceButton = new SearchButtonLambdas(1);
    public static final SearchButtonLambdas retryButton = new SearchButtonLambdas(2);
    public static final SearchButtonLambdas cancelButton = new SearchButtonLambdas(3);

    public SearchButtonLambdas(int i) {
        this.index = i;
    }

    @Override // r2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                U_2 TextButton = (U_2) obj;
                p_2 composer = (p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws a NullPointerException naming the receiver when obj is null; the cast
                // above lets null through, so this is the only check.
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Draws unless the flags masked with 17 equal exactly 16 and composer.B() returns
                // true. Flags 16 mask to 16, so B is consulted; flags 17 mask to 17, so the label
                // is always drawn.
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Only the text and the composer vary between the four branches; 6, 0 and
                    // 131070 are passed the same in all of them.
                    S2_2.b("仍然导入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            case 1:
                U_2 TextButton2 = (U_2) obj;
                p_2 composer2 = (p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    S2_2.b("换一个源", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.P();
                }
                return unit;
            case 2:
                U_2 Button = (U_2) obj;
                p_2 composer3 = (p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    S2_2.b("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.P();
                }
                return unit;
            default:
                U_2 TextButton3 = (U_2) obj;
                p_2 composer4 = (p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton3, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.B()) {
                    S2_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    composer4.P();
                }
                return unit;
        }
    }
}
