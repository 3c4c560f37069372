/*
 * Supplies the body of the reader's top app bar: a navigation button, an actions button, and a
 * third button placed in one layout node together with a dropdown. The third button and the
 * dropdown share $expandedState. The button's action is a FlagSetter built with code 8, and the
 * dropdown's dismiss action is a FlagSetter built with code 9. The dropdown's open argument is
 * read from the state's current value, and its body is a CacheDropdownContent that receives the
 * seven item callbacks and the same state.
 */
package app.reader.ui;

import app.bookimport.FlagSetter;
import app.util.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderTopBarContent implements Function3 {
    public final Function0 $navigationIcon;
    public final Function0 $actions;
    public final boolean $showBack;
    public final boolean $hasTitle;
    public final c2.b_2 $theme;
    public final M.a0_2 $expandedState;
    public final Function0 $onBookmark;
    public final Function0 $onCache;
    public final Function0 $onSearch;
    public final Function0 $onListenSettings;
    public final Function0 $onLayout;
    public final Function0 $onSwap;
    public final Function0 $onRepair;

    public ReaderTopBarContent(Function0 function0, Function0 function02, boolean z, boolean z2, c2.b_2 readerTheme, M.a0_2 expandedState, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011) {
        this.$navigationIcon = function0;
        this.$actions = function02;
        this.$showBack = z;
        this.$hasTitle = z2;
        this.$theme = readerTheme;
        this.$expandedState = expandedState;
        this.$onBookmark = function05;
        this.$onCache = function06;
        this.$onSearch = function07;
        this.$onListenSettings = function08;
        this.$onLayout = function09;
        this.$onSwap = function010;
        this.$onRepair = function011;
    }

    @Override // r2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.U_2 TopAppBar = (t.U_2) obj;
        M.p_2 composer2 = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        if ((intValue & 17) == 16 && composer2.B()) {
            composer2.P();
        } else {
            c2.b_2 theme = this.$theme;
            boolean z = this.$showBack;
            boolean hasTitle = this.$hasTitle;
            // The navigation icon content depends on $showBack and $hasTitle as well as the theme.
            // The J.B0_2.f call after it pairs that content with the $navigationIcon action.
            U.a_2 navigationIcon = U.f_2.b(-1561668000, new TopBarNavigationIcon(z, hasTitle, theme), composer2);
            J.B0_2.f(this.$navigationIcon, null, false, null, null, navigationIcon, composer2, 196608, 30);
            U.a_2 navigationContent = U.f_2.b(-2093773239, new TopBarActionContent(theme, 1), composer2);
            J.B0_2.f(this.$actions, null, false, null, null, navigationContent, composer2, 196608, 30);
            Y.n_2 modifierCompanion = Y.n_2.a;
            // The third button and the dropdown are emitted inside one layout node built from this
            // measure policy. Its values are written through M.d_2.X in the order measure policy,
            // composition-local map, composition key, modifier.
            u0.F_2 measurePolicy = t.r_2.e(Y.b_2.e, false);
            int i = composer2.P;
            M.l0_2 currentCompositionLocalMap = composer2.m();
            Y.q_2 materialize = Y.a_2.d(composer2, modifierCompanion);
            w0.j_2.d.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            composer2.Y();
            if (composer2.O) {
                composer2.l(nodeFactory);
            } else {
                composer2.h0();
            }
            M.d_2.X(composer2, measurePolicy, w0.i_2.e);
            M.d_2.X(composer2, currentCompositionLocalMap, w0.i_2.d);
            w0.h_2 setCompositionKey = w0.i_2.f;
            // The key update runs when composer2.O is true or the value read back differs from i,
            // which was read from composer2.P before the node was opened.
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), Integer.valueOf(i))) {
                HashUtils.updateKeyHash(i, composer2, i, setCompositionKey);
            }
            M.d_2.X(composer2, materialize, w0.i_2.c);
            composer2.U(-524577472);
            Object obj4 = composer2.K();
            M.U_2 empty = M.l_2.a;
            M.a0_2 expandedState = this.$expandedState;
            // Both FlagSetter actions are created only when the value read back equals M.l_2.a,
            // then reused. Unlike the dropdown entries, there is no change check on a callback.
            if (obj4 == empty) {
                obj4 = new FlagSetter(expandedState, 8);
                composer2.e0(obj4);
            }
            Function0 function05 = (Function0) obj4;
            composer2.p(false);
            J.B0_2.f(function05, null, false, null, null, U.f_2.b(-2071818790, new TopBarActionContent(theme, 2), composer2), composer2, 196614, 30);
            // The state is read on every pass through this body, so the dropdown's first argument
            // follows the current value.
            boolean z2 = ((Boolean) expandedState.getValue()).booleanValue();
            composer2.U(-524569951);
            Object obj5 = composer2.K();
            if (obj5 == empty) {
                obj5 = new FlagSetter(expandedState, 9);
                composer2.e0(obj5);
            }
            Function0 function06 = (Function0) obj5;
            composer2.p(false);
            // The dropdown's colour is computed from 0.98 and theme.background, so it follows the
            // reader theme passed in.
            long j = f0.u_2.b(0.98f, theme.background);
            // $onCache feeds the download entry and $onListenSettings the settings entry of
            // CacheDropdownContent. Reordering these arguments would attach the callbacks to the
            // wrong entries.
            U.a_2 menuContent = U.f_2.b(-1967789294, new CacheDropdownContent(theme, this.$onBookmark, this.$onCache, this.$onSearch, this.$onListenSettings, this.$onLayout, this.$onSwap, this.$onRepair, expandedState), composer2);
            J.r_2.a(z2, function06, null, 0L, null, null, null, j, 0.0f, 0.0f, null, menuContent, composer2, 48, 48);
            composer2.p(true);
        }
        return Unit.INSTANCE;
    }
}
