package app.talrafen.notification

import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.StartDestination

import kotlinx.coroutines.flow.first

/**
 * Decides whether notifications may be posted for a section, based on the
 * enabled sections setting.
 */
class NotificationSectionGate(private val settingsRepository: SettingsRepository) {

    /** Whether notifications for a row in the given [section] may be posted. */
    suspend fun allows(section: StartDestination): Boolean =
        (settingsRepository as SettingsRepositoryImpl).enabledSections.first().isEnabled(section)
}
