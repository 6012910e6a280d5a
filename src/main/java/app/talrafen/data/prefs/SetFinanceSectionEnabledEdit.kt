/*
 * Writes the finance section's enabled flag into the given mutable preferences during an edit.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setFinanceSectionEnabledEdit(preferences: MutablePreferences, value: Boolean) {
    preferences[SettingsRepositoryImpl.KEY_FINANCE_SECTION_ENABLED] = value
}
