package app.talrafen.domain.model

import java.time.LocalDate

/**
 * A value extracted from a message. `raw` is the original text; the other fields hold the
 * parsed value.
 */
sealed class ExtractedValue {
    /**
     * Every subtype keeps raw text beside any parsed value.
     */
    abstract val raw: String

    data class Amount(override val raw: String, val value: Double) : ExtractedValue()
    data class Date(override val raw: String, val value: LocalDate) : ExtractedValue()
    /**
     * Normalized form is optional, so a merchant may carry only raw text.
     */
    data class Merchant(override val raw: String, val normalized: String?) : ExtractedValue()
    data class TxnType(override val raw: String, val value: TransactionType) : ExtractedValue()
    /** Free text value with no parsed form. */
    data class Text(override val raw: String) : ExtractedValue()
}
