package theme

import androidx.compose.ui.graphics.Color

/**
 * The reader page's colours, its text and background (跟随主题 takes the app's): ordinals 0..3 are
 * "跟随主题", "浅色", "深色", "护眼". Stored by name under theme.
 */
enum class ReaderTheme(val text: Color = Color.Unspecified, val background: Color = Color.Unspecified) {
    FOLLOW,
    LIGHT(Color(0xFF1F1F1F), Color(0xFFFAF9F6)),
    DARK(Color(0xFFB8B8B8), Color(0xFF121212)),
    EYE_CARE(Color(0xFF2B3A2B), Color(0xFFCCE8CF)),
}
