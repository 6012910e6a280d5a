/*
 * Serializable container pairing a version string with rule definitions, defaulting to an empty
 * list.
 */
package app.talrafen.data.rules

import kotlinx.serialization.Serializable

@Serializable
data class RuleDocument(
    val version: String,
    val rules: List<RuleDefinition> = emptyList(),
)
