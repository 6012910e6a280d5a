package app.talrafen.sms

/** A saved contact found for an address. */
data class ContactInfo(
    val name: String,
    val photoUri: String?,
    val lookupUri: String?,
)
