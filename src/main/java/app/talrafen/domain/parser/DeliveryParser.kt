/*
 * Returns null unless a delivery word appears in the body. Otherwise it takes the merchant from
 * ParserTables.couriers, reads an explicit date through RuleEngine.typedValue's date formats, and
 * reads a today or tomorrow offset and a tracking reference with its own regexes.
 */
package app.talrafen.domain.parser

import app.talrafen.data.rules.RuleEngine
import app.talrafen.domain.model.ExtractedValue
import app.talrafen.domain.model.ParsedDelivery

/** Reads parcel and order delivery messages. */
object DeliveryParser {

    private val DELIVERY_REGEX = Regex(
        """\b(?:out for delivery|will be delivered|delivered|shipped|dispatched|arriving)\b""",
        RegexOption.IGNORE_CASE,
    )
    /**
     * Group 1 is the date after "by" or "on", so "by 12-Mar-2025" gives "12-Mar-2025". Text that
     * no format reads leaves explicitDate null.
     */
    private val DATE_REGEX = Regex(
        """\b(?:by|on)\s+(\d{1,2}[-/ ](?:[A-Za-z]{3}|\d{1,2})[-/ ]\d{2,4})""",
        RegexOption.IGNORE_CASE,
    )
    /**
     * Only the first reference is kept: 5 to 25 letters, digits or dashes after AWB, a tracking id
     * or an order number.
     */
    private val REFERENCE_REGEX = Regex(
        """\b(?:AWB|tracking\s*(?:id|no\.?)|order\s*(?:id|no\.?|#))\s*[:#]?\s*([A-Za-z0-9-]{5,25})""",
        RegexOption.IGNORE_CASE,
    )

    /** A message that speaks of a delivery; the merchant is the first courier or shop the table finds. */
    fun parse(body: String): ParsedDelivery? {
        if (!DELIVERY_REGEX.containsMatchIn(body)) return null
        val couriers = ParserTables.couriers
        // Body patterns are compiled anew on every call and are tried before any link domain.
        val merchant = couriers.merchants.firstOrNull { (match, _) ->
            Regex(match, RegexOption.IGNORE_CASE).containsMatchIn(body)
        }?.second ?: couriers.brandDomains.firstOrNull { (domain, _) -> body.contains(domain, ignoreCase = true) }?.second
        val relativeDays = when {
            // "today" is checked first, so a body that mentions both words gives 0.
            Regex("""\btoday\b""", RegexOption.IGNORE_CASE).containsMatchIn(body) -> 0L
            Regex("""\btomorrow\b""", RegexOption.IGNORE_CASE).containsMatchIn(body) -> 1L
            else -> null
        }
        return ParsedDelivery(
            explicitDate = DATE_REGEX.find(body)?.groupValues?.get(1)
                ?.let { (RuleEngine.typedValue("date", it) as? ExtractedValue.Date)?.value },
            relativeDays = relativeDays,
            merchant = merchant,
            reference = REFERENCE_REGEX.find(body)?.groupValues?.get(1),
        )
    }
}
