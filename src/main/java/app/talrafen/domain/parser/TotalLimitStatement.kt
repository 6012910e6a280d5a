package app.talrafen.domain.parser

/** Card total limit read from a card-statement SMS body. */
internal data class TotalLimitStatement(
    /** Card total credit limit. */
    val totalLimit: Double,
    /** Last 4 digits of the card number found in the body; [null] when not present. */
    val accountLast4: String?,
    /** Issuer from the body; [null] when not detected. */
    val bankName: String?,
)
