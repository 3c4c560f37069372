/*
 * Calls ReaderScreens.NavButton with the text, enabled flag, holder, action and flags captured at
 * construction, using the Composer passed to invoke. The second argument must be an Integer; it is
 * unboxed but its value is not used.
 */
package app.reader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.ReaderScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderActionLambda implements Function2 {

    public final String text;
    public final boolean enabled;
    public final c2.b_2 holder;
    public final Function0 action;
    // Combined with 1 by bitwise OR before updateChangedFlags on every invoke, so the call never
    // receives flags with bit 1 clear.
    public final int flags;

    public ReaderActionLambda(String text, boolean enabled, c2.b_2 holder,
                              Function0 action, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.holder = holder;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument fails here with ClassCastException, before NavButton is
        // reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ReaderScreens.NavButton(this.text, this.enabled, this.holder, this.action,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
