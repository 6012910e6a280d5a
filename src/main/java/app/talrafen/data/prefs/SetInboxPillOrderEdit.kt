/*
 * Writes the inbox pill order into a DataStore edit, in the form toStoredOrder returns.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun SettingsRepositoryImpl.setInboxPillOrderEdit(preferences: MutablePreferences, value: List<String>) {
    preferences[SettingsRepositoryImpl.KEY_INBOX_PILL_ORDER] = toStoredOrder(value)
}
