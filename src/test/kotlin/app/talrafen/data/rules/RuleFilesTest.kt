/*
 * Round-trips a rule definition through RuleExporter and RuleImporter and through its stored
 * entity form. It then checks that the importer refuses malformed JSON and unknown versions with
 * InvalidRuleFileException, while a file with no rules list reads as empty.
 */
package app.talrafen.data.rules

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RuleFilesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun ruleFileRoundTripsAndBadFilesAreRefused() {
        // Every optional part is set, so a round trip that dropped any field would fail the
        // equality.
        val rule = RuleDefinition(
            id = "user_gym", name = "Gym", priority = 1001,
            match = RuleMatch(senderPattern = "(?i)GYMFIT", mustNotContain = listOf("offer")),
            action = RuleAction(category = "IMPORTANT", extract = mapOf("amount" to "$1"), extractTypes = mapOf("amount" to "amount")),
            createdAt = "2026-01-02T03:04:05Z",
        )
        val importer = RuleImporter(json)
        assertEquals(listOf(rule), importer.parse(RuleExporter(json).export(listOf(rule))))
        // The stored form keeps everything but a missing name, which becomes the id.
        assertEquals(rule, rule.toEntity(json, "user").toDefinition(json))

        assertThrows(RuleImporter.InvalidRuleFileException::class.java) { importer.parse("{not json") }
        // Version 2 is refused even with an empty rule list.
        assertThrows(RuleImporter.InvalidRuleFileException::class.java) { importer.parse("""{"version":"2","rules":[]}""") }
        assertEquals(emptyList<RuleDefinition>(), importer.parse("""{"version":"1"}"""))
    }
}
