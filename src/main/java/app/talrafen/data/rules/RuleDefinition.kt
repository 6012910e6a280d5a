package app.talrafen.data.rules

import kotlinx.serialization.Serializable

/** One categorisation rule as stored in rule files and in the rules table's JSON columns. */
@Serializable
data class RuleDefinition(
    val id: String,
    val name: String? = null,
    /** Higher priorities are tried first. */
    val priority: Int = 0,
    val match: RuleMatch,
    val action: RuleAction,
    /** ISO-8601 UTC text, or null when unknown. */
    val createdAt: String? = null,
)
