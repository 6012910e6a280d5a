/*
 * Stores whether the balance is shown, after first clearing any temporary reveal of it.
 */
package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl

public final class BalanceVisibilitySetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        // The reveal state is reset before the write, so a revealed balance is hidden again.
        model.balanceVisibility.revealedFlow.value = false
        (model.settings as SettingsRepositoryImpl).setShowBalance(value)
    }
}
