/*
 * Writes the recycle bin enabled flag into the given mutable preferences during an edit.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setRecycleBinEnabledEdit(preferences: MutablePreferences, value: Boolean) {
    preferences[SettingsRepositoryImpl.KEY_RECYCLE_BIN_ENABLED] = value
}
