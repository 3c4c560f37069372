package G2

import kotlinx.coroutines.flow.SharingStarted

/** SharingStarted's companion (R8 name): `a` = Eagerly. */
object Q_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}
