/*
 * Converts between stored rule entities and serializable rule definitions. Match and action are
 * stored as JSON text using the given Json instance. Creation time is kept as epoch milliseconds
 * in the entity and as an ISO-8601 string in the definition.
 */
package app.talrafen.data.rules

import app.talrafen.data.db.RuleEntity
import java.time.Instant
import kotlinx.serialization.json.Json

fun RuleEntity.toDefinition(json: Json): RuleDefinition? {
    // Any decode or conversion failure makes the whole rule null instead of throwing.
    return try {
        val match = json.decodeFromString(RuleMatch.serializer(), matchJson)
        val action = json.decodeFromString(RuleAction.serializer(), actionJson)
        val createdIso = Instant.ofEpochMilli(createdAt).toString()
        RuleDefinition(
            id = id,
            name = name,
            priority = priority,
            match = match,
            action = action,
            createdAt = createdIso
        )
    } catch (_: Exception) {
        null
    }
}

fun RuleDefinition.toEntity(json: Json, source: String): RuleEntity {
    val now = System.currentTimeMillis()
    val resolved = id
    // A null name falls back to the rule id.
    val resolvedName = name ?: resolved
    // A missing or unparseable createdAt string falls back to the current time.
    val createdMillis = createdAt?.let {
        try {
            Instant.parse(it).toEpochMilli()
        } catch (_: Exception) {
            null
        }
    } ?: now
    // Flags rules that came from the user rather than another source.
    return RuleEntity(
        resolved,
        resolvedName,
        priority,
        json.encodeToString(RuleMatch.serializer(), match),
        json.encodeToString(RuleAction.serializer(), action),
        source == "user",
        source,
        createdMillis,
        true
    )
}
