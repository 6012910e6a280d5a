package app.talrafen.data.db

interface SentSmsSource {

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
