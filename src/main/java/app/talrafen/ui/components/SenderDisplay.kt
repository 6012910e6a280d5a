package app.talrafen.ui.components

/**
 * How a sender is displayed: its name, an optional photo URI, whether the sender
 * is a contact, whether it is a known sender, and an optional contact lookup URI.
 */
data class SenderDisplay(
    val name: String,
    val photoUri: String? = null,
    val isContact: Boolean = false,
    val isKnownSender: Boolean = false,
    val contactLookupUri: String? = null,
)
