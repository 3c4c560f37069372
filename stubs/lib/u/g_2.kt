package u

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * LazyListScope (R8 name) as Java holds it (p.h_2 hands its content one): `m` is
 * items(count, key, contentType, itemContent), the item content a U.a_2 or a Java lambda class
 * taking (LazyItemScope, index, composer, changed).
 */
interface g_2 : LazyListScope {
    fun m(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>, itemContent: Any) {
        // A ComposableLambda is a FunctionN of every arity, so it is called as one, not cast.
        val content = M.p_2.wrap(itemContent)
        items(count, key?.let { k -> { index: Int -> k.invoke(index)!! } }, { index -> contentType.invoke(index) }) { index ->
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableLambda) content.invoke(this, index, currentComposer, 0)
            else (content as Function4<Any?, Any?, Composer, Int, Any?>).invoke(this, index, currentComposer, 0)
        }
    }

    companion object {
        @JvmStatic fun of(scope: LazyListScope): g_2 = scope as? g_2 ?: object : g_2, LazyListScope by scope {}
    }
}
