package M;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/** RecomposeScope as endRestartGroup() returns it (R8 name): takes Java restart lambdas. */
@SuppressWarnings("unchecked")
public final class p0_2 {
    private final ScopeUpdateScope scope;

    p0_2(ScopeUpdateScope scope) {
        this.scope = scope;
    }

    /** updateScope, the Java lambda class converted by {@link p_2#wrap}. */
    public void updateScope(Function2 block) {
        scope.updateScope((Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) p_2.wrap(block));
    }
}
