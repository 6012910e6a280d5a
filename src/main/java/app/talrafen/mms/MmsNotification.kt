package app.talrafen.mms

/** Fields of an incoming MMS notification. */
data class MmsNotification(
    val transactionId: String,
    val contentLocation: String,
    val sender: String?,
    val messageSizeBytes: Long?,
    val expiryEpochMs: Long?,
) {
    companion object {
        /**
         * Reads an m-notification-ind PDU (OMA-MMS-ENC), as a WAP push delivers it. A relative
         * expiry counts from [nowMs]. Throws [MalformedPduException] for any other PDU or one
         * without its transaction id or content location.
         */
        fun parse(pdu: ByteArray, nowMs: Long = System.currentTimeMillis()): MmsNotification {
            val reader = PduReader(pdu)
            if (reader.octet() != 0x8C || reader.octet() != 0x82) throw MalformedPduException("not an m-notification-ind")
            var transactionId: String? = null
            var contentLocation: String? = null
            var sender: String? = null
            var size: Long? = null
            var expiry: Long? = null
            while (reader.remaining > 0) {
                when (val field = reader.octet()) {
                    0x98 -> transactionId = reader.text()
                    0x83 -> contentLocation = reader.text()
                    0x89 -> sender = reader.from()
                    0x8E -> size = reader.longInteger()
                    0x88 -> {
                        // Value length, then the absolute token (128) and a date in seconds, or the
                        // relative token (129) and a delta in seconds.
                        val end = reader.valueEnd()
                        val absolute = reader.octet() == 128
                        val seconds = reader.integer()
                        expiry = if (absolute) seconds * 1000 else nowMs + seconds * 1000
                        reader.position = end
                    }
                    else -> reader.skipHeader(field)
                }
            }
            return MmsNotification(
                transactionId ?: throw MalformedPduException("no transaction id"),
                contentLocation ?: throw MalformedPduException("no content location"),
                sender,
                size,
                expiry,
            )
        }
    }
}
