/*
 * Marks onboarding complete by setting its flag to true; nothing here sets it back to false.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setOnboardingCompleteEdit(preferences: MutablePreferences) {
    preferences[SettingsRepositoryImpl.KEY_ONBOARDING_COMPLETE] = true
}
