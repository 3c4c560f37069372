package K0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's companion (R8 name): `k` = SemiBold. */
object x_2 {
    @JvmField val k: FontWeight = FontWeight.SemiBold
    @JvmField val l: FontWeight = FontWeight.Bold
}
