package composable;

import androidx.compose.runtime.Composer;

/** ComposableLambdaKt under a made-up name. */
public final class ComposableBlocks {
    private ComposableBlocks() {}

    /** rememberComposableLambda(key, tracked = true, block) for a Java lambda class (as U.f_2.b). */
    public static U.a_2 remember(int key, Object block, Composer composer) {
        return U.f_2.b(key, block, composer);
    }
}
