package app.talrafen.ui.conversation

/**
 * What the thread should do when the user taps a sender: open the existing contact, offer to
 * add an unknown number, or explain a service sender that has no phone number to offer.
 */
object SenderContactAction {
    /**
     * Sealed, so a when over Action is exhaustive: adding a case makes every handler that omits it
     * fail to compile.
     */
    sealed interface Action {
        /** A known contact, identified by its [lookupUri]. */
        data class ViewContact(val lookupUri: String) : Action

        /** An unknown number that can be added as a new contact. */
        data class CreateContact(val number: String) : Action

        /** A service sender: there's no real number to offer, so explain why instead. */
        data object ExplainServiceSender : Action
    }
}
