package app.talrafen.data.repository

import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.model.ParsedDelivery
import app.talrafen.domain.model.ParsedReminder
import app.talrafen.domain.model.ParsedTransaction
import app.talrafen.domain.parser.BalanceStatement
import app.talrafen.domain.parser.TotalLimitStatement

class MessageRepositoryImpl {

    /**
     * Holds a categorization result with its extracted values and parsed forms; LinkedHashMap
     * keeps extracted keys in insertion order.
     */
    private data class Enriched(
        val result: CategorizationResult,
        val extracted: LinkedHashMap<String, String?>,
        val otpCode: String?,
        val transaction: ParsedTransaction?,
        val reminder: ParsedReminder?,
        val delivery: ParsedDelivery?,
        val balanceStatement: BalanceStatement?,
        val totalLimit: TotalLimitStatement?
    )

}
