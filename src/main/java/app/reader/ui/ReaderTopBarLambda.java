/*
 * Draws text through S2_2.b in one of two forms picked by kind. Both forms do nothing but
 * skipToGroupEnd when the composer is skipping and the low two bits of the changed mask equal 2.
 * Kind 0 passes the text and state.b, with 131066 as the last argument. Any other kind passes the
 * text and state.b as well, plus 1, a text style read as field i of the Z2_2 returned by
 * M.p_2.of(composer2).k(a3_2.a), and the values 3072 and 57338.
 */
package app.reader.ui;

import J.S2_2;
import J.Z2_2;
import J.a3_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderTopBarLambda implements Function2 {

    public final int kind;
    public final String text;
    // Only its field b is read, and it is passed as the third argument of S2_2.b in both branches.
    public final c2.b_2 state;

    public ReaderTopBarLambda(String text, c2.b_2 state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Worked cases: a mask of 6 gives 6 & 3 = 2, so the draw is skipped if the
                // composer is skipping; a mask of 3 gives 3, so the text is drawn anyway.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = this.state.b;
                    S2_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    c2.b_2 g = this.state;
                    // Looked up on every draw from the current composer, so the style follows
                    // whatever a3_2.a resolves to at that point in the composition.
                    F0.J_2 textStyle = ((Z2_2) M.p_2.of(composer2).k(a3_2.a)).i;
                    S2_2.b(this.text, null, g.b, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 1, 0, null, textStyle, composer2, 0, 3072, 57338);
                }
                return Unit.INSTANCE;
        }
    }
}
