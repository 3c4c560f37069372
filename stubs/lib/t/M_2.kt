package t

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues (R8 name): the library's, as Java code casts it (see M.p_2.adapt). */
class M_2 private constructor(values: PaddingValues) : PaddingValues by values {
    companion object {
        @JvmStatic fun of(values: PaddingValues): M_2 = values as? M_2 ?: M_2(values)
    }
}
