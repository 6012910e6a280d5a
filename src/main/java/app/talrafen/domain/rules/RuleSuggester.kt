package app.talrafen.domain.rules

/** The patterns and word lists the rule wizard uses to suggest tokens in a sample message. */
object RuleSuggester {

    private val I = RegexOption.IGNORE_CASE

    val BALANCE_REGEX = Regex(
        """(?:avl\.?\s*bal(?:ance)?|available\s+bal(?:ance)?)\s*:?\s*(?:is\s+)?(?:INR|Rs\.?|₹)?\s*[\d,]+(?:\.\d{1,2})?""", I,
    )
    val AMOUNT_REGEX = Regex("""(?:INR|Rs\.?|₹)\s*[\d,]+(?:\.\d{1,2})?""", I)
    val ACCOUNT_REGEX = Regex(
        """(?:a/c|acct|account|card)\s*(?:no\.?|number)?\s*(?:ending(?:\s+in)?)?\s*[Xx*]*\d{3,4}\b""", I,
    )
    val DATE_MONTH_REGEX = Regex("""\b\d{1,2}-[A-Za-z]{3}-\d{2,4}\b""")
    val DATE_NUMERIC_REGEX = Regex("""\b\d{1,2}[-/]\d{1,2}(?:[-/]\d{2,4})?\b""")
    /** The reference itself must hold a digit, so "transaction successful" is none. */
    val REFERENCE_REGEX = Regex(
        """(?:ref(?:erence)?|utr|txn|transaction)\b[\s.:#-]*(?:no\.?|number|id)?[\s.:#-]*(?=[A-Za-z]*\d)[A-Za-z0-9]{6,25}\b""", I,
    )
    val VPA_REGEX = Regex("""\b[A-Za-z0-9._-]+@[A-Za-z]+\b""")
    /** Group 1 is the word or capitalised words after the preposition. */
    val POST_PREPOSITION_REGEX = Regex("""\b(?:at|to|towards|from)\s+([A-Za-z][A-Za-z0-9&._-]*(?:\s+[A-Z][A-Za-z0-9&._-]*)*)""")
    val ALL_CAPS_WORD_REGEX = Regex("""\b[A-Z][A-Z0-9&]{2,}\b""")
    val TITLE_CASE_WORD_REGEX = Regex("""\b[A-Z][a-z]{2,}\b""")
    val OTP_CONTEXT_REGEX = Regex("""\b(?:otp|one[- ]time password|verification code|code)\b""", I)
    val OTP_DIGITS_REGEX = Regex("""\b\d{4,8}\b""")
    val PERCENT_REGEX = Regex("""\b\d{1,3}(?:\.\d{1,2})?\s*%""")
    val GENERIC_NUMBER_REGEX = Regex("""\b\d[\d,]*(?:\.\d+)?\b""")

    /** Lower-case brand names that make a capitalised word a likely vendor. */
    val KNOWN_BRANDS = setOf("amazon", "flipkart", "swiggy", "zomato", "uber", "netflix")

    /** Words offered as must-contain conditions when the message has them. */
    val CURATED_KEYWORDS = listOf("debited", "credited", "OTP", "due", "delivered", "offer")

    private val STOPWORDS = setOf(
        "a", "an", "the", "your", "you", "my", "our", "this", "dear", "customer", "account", "card", "bank",
        "inr", "rs", "otp", "upi", "avl", "bal", "ref", "txn", "info", "not", "call", "sms", "is", "on", "for",
    )

    /** True for words that are never a vendor, judged by the first word in any case. */
    fun isVendorStopword(word: String): Boolean =
        word.trim().substringBefore(' ').lowercase() in STOPWORDS

    fun token(kind: TokenKind, match: MatchResult, captureFragment: String, suggestedField: String?): SuggestedToken =
        SuggestedToken(kind, match.value, match.range.first, match.range.last + 1, captureFragment, suggestedField)
}

/** Field names a token can be captured into; the rules screen imports it under this name. */
object `RuleSuggester$Fields` {
    val ALL = listOf("amount", "balance", "account_last4", "merchant", "reference", "due_date", "otp_code")
}
