/*
 * Persists the theme mode by its enum constant name, not its ordinal.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.ThemeMode

suspend inline fun MutablePreferences.setTheme(value: ThemeMode) {
    this[SettingsRepositoryImpl.KEY_THEME] = value.name
}
