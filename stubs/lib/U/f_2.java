package U;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt (R8 name). */
public final class f_2 {
    private f_2() {}

    /** rememberComposableLambda(key, tracked = true, block) for a Java lambda class. */
    public static a_2 b(int key, Object block, Composer composer) {
        return a_2.of(ComposableLambdaKt.rememberComposableLambda(key, true, M.p_2.wrap(block), composer, 0));
    }
}
