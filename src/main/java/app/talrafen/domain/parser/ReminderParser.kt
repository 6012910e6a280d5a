package app.talrafen.domain.parser

import app.talrafen.data.rules.RuleEngine
import app.talrafen.domain.model.ExtractedValue
import app.talrafen.domain.model.ParsedReminder
import app.talrafen.domain.model.ReminderType

/** Reads bills and other payment reminders. */
object ReminderParser {

    private const val AMOUNT = """\s*(?:of|is|:)?\s*(?:INR|Rs\.?|₹)?\s*([\d,]+(?:\.\d{1,2})?)"""
    private val TOTAL_DUE_REGEX = Regex(
        """(?:total\s+(?:amount\s+)?due|total\s+outstanding|bill\s+amount|amount\s+due|bill|EMI|premium)$AMOUNT""",
        RegexOption.IGNORE_CASE,
    )
    private val MIN_DUE_REGEX = Regex("""min(?:imum)?\.?\s+(?:amount\s+)?due$AMOUNT""", RegexOption.IGNORE_CASE)
    private val DUE_DATE_REGEX = Regex(
        """due\s+(?:date\s+)?(?:is\s+|on\s+|by\s+)?:?\s*(\d{1,2}[-/ ](?:[A-Za-z]{3}|\d{1,2})[-/ ]\d{2,4})""",
        RegexOption.IGNORE_CASE,
    )

    /**
     * The type comes from the evidence table; with too little evidence a known biller's sender or
     * a bill link still makes an untyped (OTHER) reminder, and a brand-named insurer an insurance
     * one. Anything else is no reminder.
     */
    fun parse(sender: String, body: String): ParsedReminder? {
        val billers = ParserTables.billers
        val core = SenderNameResolver.senderCore(sender)
        val type = ReminderTypeClassifier.classify(sender, body)
            ?: when {
                billers.insurerNameRegex.containsMatchIn(core) -> ReminderType.INSURANCE
                billers.knownBillerSenderRegex.matches(core) || billers.billDomainRegex.containsMatchIn(body) ->
                    ReminderType.OTHER
                else -> return null
            }
        val dueDate = DUE_DATE_REGEX.find(body)?.groupValues?.get(1)
            ?.let { (RuleEngine.typedValue("date", it) as? ExtractedValue.Date)?.value }
        val bank = TransactionParser.bankName(sender, body)
        return ParsedReminder(
            type = type,
            dueDate = dueDate,
            totalDue = TransactionParser.amountAfter(TOTAL_DUE_REGEX, body),
            minDue = TransactionParser.amountAfter(MIN_DUE_REGEX, body),
            accountLast4 = TransactionParser.accountLast4(body),
            bankName = bank,
            label = bank ?: core.ifEmpty { null },
        )
    }
}
