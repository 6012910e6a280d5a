package app.talrafen.ui.rules

import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.rules.SuggestedToken

/**
 * The rule wizard's draft: the message it starts from, the tokens found in it and the user's picks,
 * the patterns composed from them, and the outcome of checking, testing and saving the rule.
 */
data class RuleWizardUiState(
    val sourceSender: String = "",
    val sourceBody: String = "",
    val name: String = "",
    /** Words the message must contain (the keyword chips). */
    val mustContain: List<String> = emptyList(),
    /** Comma-separated words the message must not contain. */
    val mustNotContain: String = "",
    val guardsNone: List<String> = emptyList(),
    /** Edited as text; the rule takes 1001 when it is not a number. */
    val priority: String = "",
    /** Whether the rule matches only the sender's messages. */
    val bindSender: Boolean = false,
    val senderPatternOverride: String? = null,
    val patternOverride: String? = null,
    val extract: Map<String, String> = emptyMap(),
    val extractOverride: Map<String, String>? = null,
    val extractTypes: Map<String, String> = emptyMap(),
    val category: String = "IMPORTANT",
    val subCategory: String? = null,
    val notificationAction: String? = null,
    /** The rule being edited; null for a new rule or a duplicate. */
    val editingRuleId: String? = null,
    val analyzed: Boolean = false,
    val tokens: List<SuggestedToken> = emptyList(),
    /** The field each token (by index into [tokens]) is captured into, or "ignore". */
    val tokenFields: Map<Int, String> = emptyMap(),
    val candidateKeywords: List<String> = emptyList(),
    val composedSenderPattern: String = "",
    val composedBodyPattern: String = "",
    val testSender: String = "",
    val testBody: String = "",
    /** What the rule makes of the source message, once it is valid. */
    val result: CategorizationResult? = null,
    /** What the rule makes of the test message. */
    val resultTest: CategorizationResult? = null,
    val error: WizardValidationError? = null,
    val saved: Boolean = false,
    val outcome: RuleApplyOutcome? = null,
) {
    /** The keyword chips' words. */
    val keywordOptions: List<String> get() = candidateKeywords
}
