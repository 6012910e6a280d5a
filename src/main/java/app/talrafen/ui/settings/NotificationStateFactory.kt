/*
 * Builds a SettingsViewModel.NotificationState from three inputs, storing escalation as
 * notificationEscalation and always setting eventLabelsEnabled to false.
 */
package app.talrafen.ui.settings

internal object NotificationStateFactory {
    operator fun invoke(
        notificationsEnabled: Boolean,
        escalation: Set<String>,
        vibrate: Boolean
    ): SettingsViewModel.NotificationState = SettingsViewModel.NotificationState(
        notificationsEnabled = notificationsEnabled,
        notificationEscalation = escalation,
        vibrate = vibrate,
        eventLabelsEnabled = false
    )
}
