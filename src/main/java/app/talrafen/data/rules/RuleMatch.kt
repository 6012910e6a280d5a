package app.talrafen.data.rules

import kotlinx.serialization.Serializable

/** What a message must look like for a rule to apply; every condition given must hold. */
@Serializable
data class RuleMatch(
    val senderPattern: String? = null,
    val bodyPattern: String? = null,
    /** Words the body must contain, ignoring case. */
    val mustContain: List<String> = emptyList(),
    /** Words the body must not contain, ignoring case. */
    val mustNotContain: List<String> = emptyList(),
    /** Guard ids (guard library or rule_guards.json) none of which may match the body. */
    val guardsNone: List<String> = emptyList(),
)
