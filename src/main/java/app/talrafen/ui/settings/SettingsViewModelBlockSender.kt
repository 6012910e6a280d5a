/*
 * Suspend extensions on SettingsViewModel that forward sender blocking, unblocking and signature
 * changes to its senderBlocker and settings objects.
 */
package app.talrafen.ui.settings

internal suspend fun SettingsViewModel.blockSender(sender: String) {
    senderBlocker.block(sender)
}

internal suspend fun SettingsViewModel.unblockSender(sender: String) {
    senderBlocker.unblock(sender)
}

internal suspend fun SettingsViewModel.setSignature(sender: String) =
    settings.setSignature(sender)
