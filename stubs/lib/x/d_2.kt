package x

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * DefaultPagerState (R8 name; internal in the library, so Kotlin cannot name it): the PagerState
 * rememberPagerState keeps. `H` its page-count provider (a Java Function0 giving an Integer),
 * `I` its Saver (page, offset fraction, page count), `j` currentPage.
 */
class d_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Any?) :
    PagerState(currentPage, currentPageOffsetFraction) {
    @JvmField val H: MutableState<() -> Any?> = mutableStateOf(pageCount)

    override val pageCount: Int get() = (H.value() as Number).toInt()

    fun j(): Int = currentPage

    companion object {
        @JvmField val I: Saver<d_2, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), it.pageCount) },
            restore = { d_2(it[0] as Int, it[1] as Float) { it[2] as Int } },
        )
    }
}
