package theme

/** The app's theme: follow the system, or always light or dark. Stored by name under app_theme. */
enum class AppTheme {
    SYSTEM,
    LIGHT,
    DARK,
}
