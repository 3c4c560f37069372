package reader

/**
 * How the reader turns pages: ordinal 0 "左右翻页" (paged), ordinal 1 "上下滚动" (scroll). Stored by
 * name under reading_mode.
 */
enum class ReadingMode {
    PAGED,
    SCROLL,
    ;

    companion object {
        /** The mode when none is stored, or the stored name is unknown. */
        @JvmField val DEFAULT = PAGED
    }
}
