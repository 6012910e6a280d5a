/*
 * Reads bank and card messages into a transaction, a balance or a card limit, all from the regexes
 * declared here. parse picks the type from the earliest debit or credit verb and takes the first
 * currency amount that lies outside the balance phrase. It then fills in the merchant, category,
 * account, bank, balance and reference. parseBalance calls parse first, so a balance statement
 * comes only from messages that report no transaction. ReminderParser reuses bankName,
 * accountLast4 and amountAfter.
 */
package app.talrafen.domain.parser

import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ParsedTransaction
import app.talrafen.domain.model.TransactionType

/** Reads transactions, balances and card limits from bank and card messages. */
object TransactionParser {

    /**
     * A currency marker is required, so a bare number is never an amount; group 1 holds the digits
     * with commas and up to two decimals.
     */
    private const val AMOUNT = """(?:INR|Rs\.?|₹)\s*([\d,]+(?:\.\d{1,2})?)"""
    private val AMOUNT_REGEX = Regex(AMOUNT, RegexOption.IGNORE_CASE)
    private val BALANCE_REGEX = Regex(
        """(?:avl\.?\s*bal(?:ance)?|available\s+bal(?:ance)?)\s*:?\s*(?:is\s+)?(?:INR|Rs\.?|₹)?\s*([\d,]+(?:\.\d{1,2})?)""",
        RegexOption.IGNORE_CASE,
    )
    private val LIMIT_REGEX = Regex(
        """(?:total|credit)\s+limit\s*(?:is|:)?\s*(?:INR|Rs\.?|₹)?\s*([\d,]+(?:\.\d{1,2})?)""",
        RegexOption.IGNORE_CASE,
    )
    /**
     * Group 1 is the keyword, which parseBalance uses to tell a card from a bank account; group 2
     * is the last three or four digits after any mask, such as "XX1234" giving "1234".
     */
    private val ACCOUNT_REGEX = Regex(
        """(a/c|acct|account|card)\s*(?:no\.?|number)?\s*(?:ending(?:\s+in)?)?\s*[Xx*]*(\d{3,4})\b""",
        RegexOption.IGNORE_CASE,
    )
    private val DEBIT_REGEX = Regex("""\b(?:debited|spent|withdrawn|paid|sent)\b""", RegexOption.IGNORE_CASE)
    private val CREDIT_REGEX = Regex("""\b(?:credited|received|deposited)\b""", RegexOption.IGNORE_CASE)
    private val REFERENCE_REGEX = Regex(
        """\b(?:ref(?:erence)?|utr|txn)\b[\s.:#-]*(?:no\.?|number|id)?[\s.:#-]*([A-Za-z0-9]{6,25})\b""",
        RegexOption.IGNORE_CASE,
    )
    /**
     * A UPI-style handle such as "shop@bank" is preferred as the merchant over the preposition
     * match.
     */
    private val VPA_REGEX = Regex("""\b([A-Za-z0-9._-]+@[A-Za-z]+)\b""")
    /**
     * Without IGNORE_CASE, each merchant word must start with a capital, so "paid to mom" yields
     * no merchant.
     */
    private val MERCHANT_REGEX = Regex("""\b(?:at|to|towards)\s+([A-Z][A-Za-z0-9&_-]*(?:\s+[A-Z][A-Za-z0-9&_-]*)*)""")

    /**
     * Drops the commas from group 1 before parsing, so "1,250.50" gives 1250.5; no match or an
     * unparseable number gives null.
     */
    private fun number(match: MatchResult?): Double? = match?.groupValues?.get(1)?.replace(",", "")?.toDoubleOrNull()

    /**
     * A message with an amount and a debit or credit verb gives a transaction; a one-time-code
     * message ("OTP for a txn of Rs 500") never does. When both verbs appear, the first one wins.
     */
    fun parse(sender: String, body: String): ParsedTransaction? {
        if (GuardLibrary.matches(GuardId.OTP, body)) return null
        val debit = DEBIT_REGEX.find(body)
        val credit = CREDIT_REGEX.find(body)
        val type = when {
            debit == null && credit == null -> return null
            credit == null -> TransactionType.DEBIT
            debit == null -> TransactionType.CREDIT
            // With both verbs present, the earlier match wins: "Rs 500 debited, refund credited"
            // is a DEBIT.
            debit.range.first < credit.range.first -> TransactionType.DEBIT
            else -> TransactionType.CREDIT
        }
        // In "Avl bal Rs 900. Rs 200 debited", the amount "Rs 900" starts inside this match and is
        // skipped, so 200 is taken.
        val balanceMatch = BALANCE_REGEX.find(body)
        // The balance's own amount is not the transaction amount.
        val amount = AMOUNT_REGEX.findAll(body)
            .firstOrNull { m -> balanceMatch == null || m.range.first !in balanceMatch.range }
            ?.let { number(it) } ?: return null
        val merchant = VPA_REGEX.find(body)?.groupValues?.get(1)
            ?: MERCHANT_REGEX.find(body)?.groupValues?.get(1)?.trim()
        // Takes the first table entry that matches, tested against the merchant or, when there is
        // none, the whole body.
        val category = ParserTables.merchantCategories
            .firstOrNull { (regex, _) -> regex.containsMatchIn(merchant ?: body) }?.second
            ?: MerchantCategory.OTHER
        return ParsedTransaction(
            amount = amount,
            type = type,
            accountLast4 = ACCOUNT_REGEX.find(body)?.groupValues?.get(2),
            bankName = bankName(sender, body),
            merchant = merchant,
            balance = number(balanceMatch),
            referenceNumber = REFERENCE_REGEX.find(body)?.groupValues?.get(1),
            category = category,
        )
    }

    /** A stated available balance in a message that reports no transaction. */
    fun parseBalance(sender: String, body: String): BalanceStatement? {
        // Any message that parse accepts is a transaction, never a balance statement.
        if (parse(sender, body) != null) return null
        val balance = number(BALANCE_REGEX.find(body)) ?: return null
        val account = ACCOUNT_REGEX.find(body)
        // An account keyword of "card" means CARD; every other keyword, or no account match at
        // all, means BANK.
        val type = if (account?.groupValues?.get(1).equals("card", ignoreCase = true)) AccountType.CARD else AccountType.BANK
        return BalanceStatement(balance, account?.groupValues?.get(2), bankName(sender, body), type)
    }

    /** A card's total credit limit, where the message states it. */
    internal fun parseTotalLimit(sender: String, body: String): TotalLimitStatement? {
        val limit = number(LIMIT_REGEX.find(body)) ?: return null
        return TotalLimitStatement(limit, ACCOUNT_REGEX.find(body)?.groupValues?.get(2), bankName(sender, body))
    }

    /** The sender's institution, else the first one the body names. */
    fun bankName(sender: String, body: String): String? =
        (SenderNameResolver.fromSender(sender) ?: SenderNameResolver.fromText(body))?.name

    /**
     * Returns only the digits in group 2 of ACCOUNT_REGEX.
     */
    internal fun accountLast4(body: String): String? = ACCOUNT_REGEX.find(body)?.groupValues?.get(2)

    /**
     * Reads group 1 of the given regex, so every regex passed here must capture its number there.
     */
    internal fun amountAfter(regex: Regex, body: String): Double? = number(regex.find(body))
}
