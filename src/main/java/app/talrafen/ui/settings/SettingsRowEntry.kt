package app.talrafen.ui.settings

import androidx.compose.runtime.Composable

/**
 * Declarative description of one Settings row: its section, title and summary text,
 * an optional [SettingsItem], and the composable [content] that renders it.
 */
class SettingsRowEntry(
    val section: String?,
    val title: String,
    val summary: String,
    val item: SettingsItem?,
    val content: @Composable () -> Unit,
) {
    /** Constructor for rows without a [SettingsItem]. */
    constructor(
        section: String?,
        title: String,
        summary: String,
        content: @Composable () -> Unit,
    ) : this(section = section, title = title, summary = summary, item = null, content = content)
}
