package t

import androidx.compose.foundation.layout.RowScope

/** RowScope (R8 name): the receiver of Row-like content, as Java code casts it. */
class U_2 private constructor(scope: RowScope) : RowScope by scope {
    companion object {
        @JvmStatic fun of(scope: RowScope): U_2 = scope as? U_2 ?: U_2(scope)
    }
}
