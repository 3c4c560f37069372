package J

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/** material3 values handed to Java code, as the adapters the Java code casts them to. */
object Adapt {
    @JvmStatic fun value(v: Any?): Any? = when (v) {
        is ColorScheme -> P_2(v)
        is Typography -> Z2_2(v)
        else -> v
    }
}
