package theme

/**
 * The reader page's colours: ordinals 0..3 are "跟随主题", "浅色", "深色", "护眼". Stored by name
 * under theme.
 */
enum class ReaderTheme {
    FOLLOW,
    LIGHT,
    DARK,
    EYE_CARE,
}
