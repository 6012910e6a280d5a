/*
 * Writes the finance pill order into a DataStore edit, in the form toStoredOrder returns.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun SettingsRepositoryImpl.setFinancePillOrderEdit(preferences: MutablePreferences, value: List<String>) {
    preferences[SettingsRepositoryImpl.KEY_FINANCE_PILL_ORDER] = toStoredOrder(value)
}
