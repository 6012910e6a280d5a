package app.talrafen.domain.parser

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.logging.Logger

/** Rule guard patterns loaded from `rule_guards.json`. */
internal object RuleGuards {

    @JvmField
    val LOG: Logger = Logger.getLogger("TalraFen")

    /**
     * Unknown keys in the file are skipped instead of failing the whole parse.
     */
    @JvmField
    val FORMAT: Json = Json { ignoreUnknownKeys = true }

    /** A named guard with its regex patterns. */
    @Serializable
    internal data class RuleGuardEntry(
        val id: String,
        val description: String = "",
        val patterns: List<String> = emptyList(),
    )

    @Serializable
    internal data class RuleGuardsDocument(
        val guards: List<RuleGuardEntry> = emptyList(),
    )

    /** Rule guard entries parsed once on first use. */
    val extensions: List<RuleGuardEntry> by lazy {
        /**
         * Any parse failure yields no guards instead of an exception, and the lazy value then
         * stays empty for the life of the process.
         */
        try {
            val document = FORMAT.decodeFromString<RuleGuardsDocument>(
                ParserTables.rawAsset("rule_guards.json"),
            )
            document.guards
        } catch (e: Exception) {
            warn("rule_guards.json failed to parse: $e")
            emptyList()
        }
    }

    /** Logs a rule guards problem as a warning. */
    @JvmStatic
    fun warn(message: String) {
        LOG.warning("Rule guards problem: $message")
    }
}
