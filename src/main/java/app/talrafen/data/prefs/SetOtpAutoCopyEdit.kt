/*
 * Writes the OTP auto-copy flag into the given mutable preferences during an edit.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setOtpAutoCopyEdit(preferences: MutablePreferences, value: Boolean) {
    preferences[SettingsRepositoryImpl.KEY_OTP_AUTO_COPY] = value
}
