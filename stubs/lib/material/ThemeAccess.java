package material;

import androidx.compose.runtime.Composer;
import text.TextStyleSpec;

/** MaterialTheme typography and colours under made-up names. */
public final class ThemeAccess {
    private ThemeAccess() {}

    public static Styles typography(Composer composer) {
        return new Styles(J.B0_2.l(composer));
    }

    public static Colors colors(Composer composer) {
        return new Colors(J.B0_2.k(composer));
    }

    /** Typography: caption = bodySmall. */
    public static final class Styles {
        public final TextStyleSpec caption;

        Styles(J.Z2_2 t) {
            this.caption = new TextStyleSpec(t.l);
        }
    }

    /** ColorScheme: hint = onSurfaceVariant. */
    public static final class Colors {
        public final long hint;

        Colors(J.P_2 scheme) {
            this.hint = scheme.s;
        }
    }
}
