/*
 * Writes the inbox section's enabled flag into the given mutable preferences during an edit.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setInboxSectionEnabledEdit(preferences: MutablePreferences, value: Boolean) {
    preferences[SettingsRepositoryImpl.KEY_INBOX_SECTION_ENABLED] = value
}
