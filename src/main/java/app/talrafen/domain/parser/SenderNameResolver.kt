package app.talrafen.domain.parser

import app.talrafen.ui.components.BrandLambda
import java.util.Locale
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Names the bank or card issuer behind a sender id or a bank name, from `brands.json`. */
object SenderNameResolver {

    private val LOG: Logger = Logger.getLogger("TalraFen")

    val FORMAT: Json = Json { ignoreUnknownKeys = true }

    @Serializable
    data class BrandJson(
        val name: String,
        val senders: List<String> = emptyList(),
        val aliases: List<String> = emptyList(),
        val category: String? = null,
        val isIssuer: Boolean? = null,
        val issuerName: String? = null,
        val issuerSenders: List<String>? = null,
        val issuerAliases: List<String>? = null,
    )

    @Serializable
    data class BrandTableJson(val brands: List<BrandJson> = emptyList())

    /** A bank, card issuer, wallet or investment house. */
    data class Institution(
        val name: String,
        val senders: List<String>,
        val aliases: List<String>,
        val isIssuer: Boolean,
        val isCard: Boolean,
        val isWallet: Boolean,
        val isInvestment: Boolean,
    )

    /** Brands that declare isIssuer; a missing or malformed file gives none. */
    @Suppress("UNCHECKED_CAST")
    val INSTITUTIONS: List<Institution> by lazy { BrandLambda(17)() as List<Institution> }

    /** Each alias as a whole-word regex, longest alias first. */
    private val ALIASES: List<Pair<Regex, Institution>> by lazy {
        INSTITUTIONS.flatMap { institution -> institution.aliases.map { it to institution } }
            .sortedByDescending { it.first.length }
            .map { (alias, institution) ->
                Regex("(?<![A-Z0-9])" + Pattern.quote(alias.uppercase(Locale.ROOT)) + "(?![A-Z0-9])") to institution
            }
    }

    /** The institution whose sender id is the core of [sender] ("AX-HDFCBK-S" → HDFCBK), or null. */
    fun fromSender(sender: String): Institution? {
        val core = senderCore(sender)
        return INSTITUTIONS.firstOrNull { institution -> institution.senders.any { it.equals(core, ignoreCase = true) } }
    }

    /** The first institution named in [text] by one of its aliases, or null. */
    fun fromText(text: String): Institution? {
        val upper = text.uppercase(Locale.ROOT)
        return ALIASES.firstOrNull { it.first.containsMatchIn(upper) }?.second
    }

    /** The institution's name for [bankName], so "HDFC" and "HDFC Bank" give one name; else it trimmed. */
    fun canonicalize(bankName: String): String = fromText(bankName)?.name ?: bankName.trim()

    /** Drops the operator prefix ("AX-") and the type suffix ("-S") of a sender id. */
    fun senderCore(sender: String): String =
        sender.trim().uppercase(Locale.ROOT).replace(PREFIX, "").replace(SUFFIX, "")

    private val PREFIX = Regex("^[A-Z]{2}-")
    private val SUFFIX = Regex("-[SPTGE]$")

    fun warnUnusable(message: String) {
        LOG.warning("brands.json unusable: $message")
    }
}
