package app.talrafen.domain.parser

/** Body patterns of the built-in guards, and the check applied to user guard patterns. */
object GuardLibrary {

    private val patterns: Map<GuardId, Regex> = mapOf(
        GuardId.PAYMENT_RECEIVED to Regex(
            "(?i)\\b(?:payment (?:of .{1,20})?(?:has been |is )?received|received (?:your |the )?payment|thank you for (?:your |the )?payment)"
        ),
        GuardId.OTP to Regex("(?i)\\b(?:otp|one[- ]time password|verification code)\\b"),
    )

    val byId: Map<String, GuardId> = GuardId.entries.associateBy { it.id }

    fun matches(id: GuardId, body: String): Boolean = patterns.getValue(id).containsMatchIn(body)

    /**
     * Returns why a guard pattern is refused, or null when it may be used. A pattern that does not
     * compile is the caller's to report.
     */
    fun validate(pattern: String): String? = when {
        pattern.isBlank() -> "blank"
        pattern.length > MAX_PATTERN_LENGTH -> "longer than $MAX_PATTERN_LENGTH characters"
        runCatching { Regex(pattern).matches("") }.getOrDefault(false) -> "matches empty text"
        else -> null
    }

    private const val MAX_PATTERN_LENGTH = 300
}
