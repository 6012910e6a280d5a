/*
 * Stores the notification actions as a string set of their enum names; an empty input stores an
 * empty set.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.NotificationAction

internal suspend inline fun setNotificationActionsEdit(preferences: MutablePreferences, value: Set<NotificationAction>) {
    preferences[SettingsRepositoryImpl.KEY_NOTIFICATION_ACTIONS] = value.map { it.name }.toSet()
}
