package app.talrafen.domain.model

/** App colour theme; SYSTEM follows the device setting. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
