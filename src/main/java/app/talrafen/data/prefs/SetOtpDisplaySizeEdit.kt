/*
 * Persists the OTP display size as its enum constant name, so renaming a constant changes stored
 * values.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.OtpDisplaySize

internal suspend inline fun setOtpDisplaySizeEdit(preferences: MutablePreferences, value: OtpDisplaySize) {
    preferences[SettingsRepositoryImpl.KEY_OTP_DISPLAY_SIZE] = value.name
}
