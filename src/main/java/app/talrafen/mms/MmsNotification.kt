package app.talrafen.mms

/** Fields of an incoming MMS notification. */
data class MmsNotification(
    val transactionId: String,
    val contentLocation: String,
    val sender: String?,
    val messageSizeBytes: Long?,
    val expiryEpochMs: Long?,
)
