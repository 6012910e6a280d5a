package app.talrafen.data.rules

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** Reads a rule file. */
class RuleImporter(private val json: Json) {

    /** Thrown for a file that is no rule document or has a version this app does not read. */
    class InvalidRuleFileException(message: String, cause: Throwable? = null) : Exception(message, cause)

    fun parse(text: String): List<RuleDefinition> {
        val document = try {
            json.decodeFromString(RuleDocument.serializer(), text)
        } catch (e: SerializationException) {
            throw InvalidRuleFileException("not a rule file", e)
        } catch (e: IllegalArgumentException) {
            throw InvalidRuleFileException("not a rule file", e)
        }
        if (document.version != SUPPORTED_VERSION) {
            throw InvalidRuleFileException("unsupported rule file version ${document.version}")
        }
        return document.rules
    }

    companion object {
        const val SUPPORTED_VERSION = "1"
    }
}
