package app.talrafen.ui.composemsg

/** One contact phone number offered while typing a recipient or a sender to block. */
data class ContactSuggestion(
    val name: String,
    val number: String,
    val photoUri: String?,
)
