package app.talrafen

/**
 * Recipient, body and image may each be absent; rejectedAttachment is always given.
 */
data class SendIntent(
    val recipient: String?,
    val body: String?,
    val imageUri: String?,
    val rejectedAttachment: Boolean,
)
