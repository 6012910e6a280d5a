/*
 * Marks the schedule-send tip as shown by writing true under its key.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend inline fun MutablePreferences.setScheduleSendTipShown() {
    this[SettingsRepositoryImpl.KEY_SCHEDULE_SEND_TIP_SHOWN] = true
}
