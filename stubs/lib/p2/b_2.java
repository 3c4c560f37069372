package p2;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.Closeable;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;

/** R8's merged class: kotlin.io.CloseableKt.closeFinally (e), LazyVerticalGrid (a) and navigation-compose's LocalOwnersProvider (b). */
public final class b_2 {
    private b_2() {}

    public static void e(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    /** LazyVerticalGrid; R8 dropped the default mask, so a null argument takes the library default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(v.a_2 columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout,
            t.f_2 vertical, t.d_2 horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content,
            Composer composer, int changed) {
        // Each null argument sets its parameter's $default bit (modifier 2, state 4,
        // contentPadding 8, vertical 32, horizontal 64, flingBehavior 128), so the library uses
        // its own default; modifier and state null alone give 6.
        int defaults = (modifier == null ? 2 : 0) | (state == null ? 4 : 0) | (contentPadding == null ? 8 : 0)
                | (vertical == null ? 32 : 0) | (horizontal == null ? 64 : 0) | (flingBehavior == null ? 128 : 0);
        LazyGridDslKt.LazyVerticalGrid(columns.cells, modifier == null ? null : Y.q_2.real(modifier), state, contentPadding,
                reverseLayout, vertical == null ? null : vertical.vertical(), horizontal == null ? null : horizontal.horizontal(),
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(androidx.navigation.NavBackStackEntry entry, androidx.compose.runtime.saveable.SaveableStateHolder holder,
            Object content, Composer composer, int changed) {
        androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder,
                (kotlin.jvm.functions.Function2) M.p_2.wrap(content), composer, changed);
    }
}
