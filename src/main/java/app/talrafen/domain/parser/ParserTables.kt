package app.talrafen.domain.parser

import app.talrafen.domain.model.MerchantCategory
import app.talrafen.ui.components.BrandLambda
import java.io.FileNotFoundException
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The parsers' lookup tables, read once from the JSON resources of the same names. A missing or
 * malformed file leaves its table empty after a warning; a bad row is dropped alone.
 */
object ParserTables {

    private val LOG: Logger = Logger.getLogger("TalraFen")

    val FORMAT: Json = Json { ignoreUnknownKeys = true }

    /** A regex that matches nothing. */
    val NEVER_MATCH = Regex("(?!)")

    @Serializable
    data class BillerTableJson(
        val knownBillerSenderIds: List<String> = emptyList(),
        val insurerNamePatterns: List<String> = emptyList(),
        val billDomainPatterns: List<String> = emptyList(),
    )

    @Serializable
    data class CourierMerchantRow(val match: String, val name: String)

    @Serializable
    data class BrandDomainRow(val domain: String, val name: String)

    @Serializable
    data class CourierTableJson(
        val merchants: List<CourierMerchantRow> = emptyList(),
        val brandDomains: List<BrandDomainRow> = emptyList(),
    )

    @Serializable
    data class MerchantCategoryRow(val category: String, val pattern: String)

    @Serializable
    data class MerchantCategoryTable(val categories: List<MerchantCategoryRow> = emptyList())

    @Serializable
    data class EvidenceRowJson(
        val body: String? = null,
        val sender: String? = null,
        val score: Int,
        val notIfGuard: String? = null,
        val onlyIfNoOtherEvidence: Boolean = false,
    )

    @Serializable
    data class TypeEvidenceJson(
        val type: String,
        val evidence: List<EvidenceRowJson> = emptyList(),
        val support: List<EvidenceRowJson> = emptyList(),
    )

    @Serializable
    data class ReminderEvidenceJson(
        val types: List<TypeEvidenceJson> = emptyList(),
        val fallbackPattern: String? = null,
    )

    val billers: BillerTable by lazy { BrandLambda(3)() as BillerTable }

    val couriers: CourierTable by lazy { BrandLambda(2)() as CourierTable }

    @Suppress("UNCHECKED_CAST")
    val merchantCategories: List<Pair<Regex, MerchantCategory>> by lazy { BrandLambda(1)() as List<Pair<Regex, MerchantCategory>> }

    val reminderEvidence: ReminderEvidenceTable by lazy { BrandLambda(4)() as ReminderEvidenceTable }

    /** Decodes [text] with [parse]; absent text or a failed parse gives [empty]. */
    fun <T> parseOrEmpty(name: String, text: String?, empty: T, parse: (String) -> T): T {
        if (text == null) return empty
        return try {
            parse(text)
        } catch (e: Exception) {
            warn(name, "unreadable: $e")
            empty
        }
    }

    /** The resource's text, or null after a warning when it cannot be read. */
    fun readResource(name: String): String? = try {
        rawAsset(name)
    } catch (e: Exception) {
        warn(name, e.toString())
        null
    }

    /** The resource's text; throws when it is missing. */
    fun rawAsset(name: String): String {
        val stream = ParserTables::class.java.classLoader?.getResourceAsStream(name)
            ?: throw FileNotFoundException(name)
        return stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /** One case-insensitive regex matching any of [patterns]; invalid ones are left out. */
    fun assembleAlternation(patterns: List<String>): Regex {
        val valid = patterns.filter { validatedRegex("alternation", it) != null }
        if (valid.isEmpty()) return NEVER_MATCH
        return Regex(valid.joinToString("|") { "(?:$it)" }, RegexOption.IGNORE_CASE)
    }

    fun validatedRegex(name: String, pattern: String): Regex? = try {
        Regex(pattern)
    } catch (e: Exception) {
        warn(name, "pattern does not compile: $pattern")
        null
    }

    /** Builds a row of [type]'s evidence; an invalid pattern or unknown guard drops the row. */
    fun evidenceRow(type: String, row: EvidenceRowJson): EvidenceRow? {
        val guard = row.notIfGuard?.let {
            GuardLibrary.byId[it] ?: run {
                warn("reminder_evidence.json", "$type: unknown guard $it")
                return null
            }
        }
        val body = row.body?.let { validatedRegex(type, it) ?: return null }
        val sender = row.sender?.let { validatedRegex(type, it) ?: return null }
        return EvidenceRow(body, sender, row.score, guard, row.onlyIfNoOtherEvidence)
    }

    fun warn(file: String, message: String) {
        LOG.warning("$file: $message")
    }
}
