/*
 * Records the handled OTP message id as a Long in the given mutable preferences.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setHandledOtpMessageIdEdit(preferences: MutablePreferences, value: Long) {
    preferences[SettingsRepositoryImpl.KEY_HANDLED_OTP_MESSAGE_ID] = value
}
