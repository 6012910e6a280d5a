package app.talrafen.data.rules

import kotlinx.serialization.json.Json

/** Writes rules as a rule file, the same document [RuleImporter] reads. */
class RuleExporter(private val json: Json) {
    fun export(rules: List<RuleDefinition>): String =
        json.encodeToString(RuleDocument.serializer(), RuleDocument(RuleImporter.SUPPORTED_VERSION, rules))
}
