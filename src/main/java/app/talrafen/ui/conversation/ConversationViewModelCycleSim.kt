/*
 * Remembers the given next SIM value for an address in simChoiceStore.
 */
package app.talrafen.ui.conversation

internal suspend fun ConversationViewModel.cycleSimFor(address: String, next: Int) {
    simChoiceStore.remember(address, next)
}
