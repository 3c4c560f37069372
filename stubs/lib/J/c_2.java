package J;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

/** R8's merged lambda, its NavHost case (kind 14): the entry's destination draws its content in the scope. */
public final class c_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavBackStackEntry entry;
    public final int kind;
    public final AnimatedContentScope scope;

    public c_2(NavBackStackEntry entry, int kind, AnimatedContentScope scope) {
        this.entry = entry;
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposeNavigator.Destination) entry.getDestination()).getContent$navigation_compose_release().invoke(scope, entry, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
