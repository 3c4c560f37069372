/*
 * Renders one caller-supplied string, with tag choosing among fixed layouts. i casts the scope,
 * reads changed, then either calls scope.P() or passes the text to J.S2_2.b with a modifier built
 * from Y.n_2.a and two numbers. Tags 0 to 2 set an explicit size of u2.a_2.H(14), while any other
 * tag reads a style from the scope instead.
 */
package app.reader.ui;

import J.S2_2;
import J.Z2_2;
import J.a3_2;

/**
 * 通用文本内容块：按 tag 选择内边距与样式渲染给定文本。
 */
public final class LabelTextContent implements r2.e_2 {
    // 选择内边距与样式的分支
    public final int tag;
    // 要显示的文本
    public final String text;

    /**
     * Parameters come text first and tag second, the reverse of the field order. Neither is
     * checked, so any tag is accepted and a null text is stored as given.
     */
    public LabelTextContent(final String text, final int tag) {
        this.tag = tag;
        this.text = text;
    }

    /**
     * Any tag besides 0, 1 and 2 reaches the default branch. The skip test masks the low two bits:
     * changed 2 or 6 gives 2 and lets scope.B() decide, while 0, 1 or 3 always render.
     */
    @Override
    public final Object i(final Object scopeObj, final Object changed) {
        final int chg;
        switch (tag) {
            // Cases 0 and 1 are identical, both using 16 and 8, and only case 2 changes the second
            // number to 12.
            case 0: {
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(Y.n_2.a, 16, 8);
                    final long fontSize = u2.a_2.H(14);
                    S2_2.b(
                            this.text,
                            modifier,
                            0L,
                            fontSize,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3120, 0, 131060
                    );
                }
                return e2.z_2.a;
            }
            case 1: {
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(Y.n_2.a, 16, 8);
                    final long fontSize = u2.a_2.H(14);
                    S2_2.b(
                            this.text,
                            modifier,
                            0L,
                            fontSize,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3120, 0, 131060
                    );
                }
                return e2.z_2.a;
            }
            case 2: {
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(Y.n_2.a, 16, 12);
                    final long fontSize = u2.a_2.H(14);
                    S2_2.b(
                            this.text,
                            modifier,
                            0L,
                            fontSize,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            scope, 3120, 0, 131060
                    );
                }
                return e2.z_2.a;
            }
            default: {
                final M.p_2 scope = (M.p_2) scopeObj;
                chg = ((Number) changed).intValue();
                if ((chg & 3) == 2 && scope.B()) {
                    scope.P();
                } else {
                    // Uses 14 and 8 and leaves the fourth argument at 0L. The last object argument
                    // is the k field of the Z2_2 read through scope.k(a3_2.a), with 48 and 65532
                    // as trailing ints.
                    final Y.q_2 modifier = androidx.compose.foundation.layout.a_2.h(Y.n_2.a, 14, 8);
                    final F0.J_2 style = ((Z2_2) scope.k(a3_2.a)).k;
                    S2_2.b(
                            this.text,
                            modifier,
                            0L,
                            0L,
                            null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, style,
                            scope, 48, 0, 65532
                    );
                }
                return e2.z_2.a;
            }
        }
    }
}
