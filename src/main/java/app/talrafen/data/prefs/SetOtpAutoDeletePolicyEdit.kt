/*
 * Persists the OTP auto-delete policy as its enum constant name, so renaming a constant changes
 * stored values.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.OtpAutoDeletePolicy

internal suspend inline fun setOtpAutoDeletePolicyEdit(preferences: MutablePreferences, value: OtpAutoDeletePolicy) {
    preferences[SettingsRepositoryImpl.KEY_OTP_AUTO_DELETE] = value.name
}
