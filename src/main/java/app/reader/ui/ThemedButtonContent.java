/*
 * Draws the overflow icon, tinted with the content colour of the ThemeColors it was built with, as
 * a two-argument content slot whose entry point i takes the composer and change flags and returns
 * e2.z_2.a.
 */
package app.reader.ui;

import J.q0_2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;

import app.theme.ThemeColors;

/** An icon button's content drawn in the given colours (kind 0: the overflow icon). */
public final class ThemedButtonContent implements r2.e_2 {
    public final ThemeColors colors;
    public final int kind;

    public ThemedButtonContent(ThemeColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // The tint is read from colors on every draw, so one class serves whatever ThemeColors
            // a caller hands in.
            q0_2.a(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "\u66f4\u591a", null, this.colors.contentColor, composer, 48, 0);
        }
        return e2.z_2.a;
    }
}
