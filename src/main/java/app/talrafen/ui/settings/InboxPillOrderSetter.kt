/*
 * Persists a new Inbox pill order list when invoked; model.settings must be a
 * SettingsRepositoryImpl or the cast throws.
 */
package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl

public final class InboxPillOrderSetter(
    private val model: SettingsViewModel,
    private val value: List<String>,
) {
    public suspend operator fun invoke(): Unit {
        (model.settings as SettingsRepositoryImpl).setInboxPillOrder(value)
    }
}
