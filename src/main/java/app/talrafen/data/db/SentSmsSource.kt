package app.talrafen.data.db

/** Where the direction backfill finds the messages the phone has sent. */
interface SentSmsSource {

    /** Every message in the provider's sent box. */
    fun sentMessages(): List<SentSms>

    /**
     * Address and body may be null, so readers must handle either being absent.
     */
    data class SentSms(
        val id: Long,
        val address: String?,
        val body: String?,
        val dateMs: Long,
        val delivered: Boolean,
    )
}
