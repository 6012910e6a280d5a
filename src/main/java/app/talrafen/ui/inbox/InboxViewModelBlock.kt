/*
 * Blocks the sender by passing it straight to senderBlocker.
 */
package app.talrafen.ui.inbox

suspend fun InboxViewModel.block(sender: String) {
    senderBlocker.block(sender)
}
