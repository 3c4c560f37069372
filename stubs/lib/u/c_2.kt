package u

import androidx.compose.foundation.lazy.LazyItemScope

/** LazyItemScope (R8 name) as Java holds it (M.p_2.adapt hands one to a list item's content). */
interface c_2 : LazyItemScope {
    companion object {
        @JvmStatic fun of(scope: LazyItemScope): c_2 = scope as? c_2 ?: object : c_2, LazyItemScope by scope {}
    }
}
