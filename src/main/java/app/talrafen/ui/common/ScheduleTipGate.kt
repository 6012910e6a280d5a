package app.talrafen.ui.common

import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl

/** The schedule-send tip flag: once a message has been scheduled, the tip is not offered again. */
class ScheduleTipGate(private val settings: SettingsRepository) {

    suspend fun markShown() {
        (settings as SettingsRepositoryImpl).setScheduleSendTipShown()
    }
}
