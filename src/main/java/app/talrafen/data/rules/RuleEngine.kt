/*
 * Checks one message against each rule's sender pattern, body words, guards and body regex, then
 * turns the first match's action into a category, an optional subcategory and extracted fields,
 * both raw and typed. Any IllegalArgumentException thrown inside apply is warned about in
 * evaluate, and the loop moves on to lower priorities. Compiled regexes and failed patterns are
 * cached across calls in concurrent collections, so one engine can serve several threads.
 */
package app.talrafen.data.rules

import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ExtractedValue
import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.model.TransactionType
import app.talrafen.domain.parser.GuardLibrary
import app.talrafen.domain.parser.RuleGuards
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Tries rules in descending priority on a sender and body; the first rule whose conditions all
 * hold gives the result. A rule with a pattern that does not compile or an unknown category is
 * skipped after a [warn].
 */
class RuleEngine(private val warn: (String) -> Unit) {

    private val patterns = ConcurrentHashMap<String, Regex>()
    /**
     * Patterns that failed to compile are never compiled again, but each later use still throws,
     * so the rule is warned about and skipped on every evaluation.
     */
    private val broken = ConcurrentHashMap.newKeySet<String>()

    fun evaluate(rules: List<RuleDefinition>, sender: String, body: String): CategorizationResult? {
        // sortedByDescending is stable, so rules of equal priority keep the order of the given
        // list.
        for (rule in rules.sortedByDescending { it.priority }) {
            val result = try {
                apply(rule, sender, body)
            } catch (e: IllegalArgumentException) {
                warn("rule ${rule.id} skipped: ${e.message}")
                null
            }
            if (result != null) return result
        }
        return null
    }

    private fun apply(rule: RuleDefinition, sender: String, body: String): CategorizationResult? {
        val match = rule.match
        match.senderPattern?.let { if (!regex(it).containsMatchIn(sender)) return null }
        if (match.mustContain.any { !body.contains(it, ignoreCase = true) }) return null
        if (match.mustNotContain.any { body.contains(it, ignoreCase = true) }) return null
        if (match.guardsNone.any { guardMatches(it, body) }) return null
        // With no body pattern, bodyMatch stays null. With one, a body that does not match ends
        // this rule.
        val bodyMatch = match.bodyPattern?.let { regex(it).find(body) ?: return null }

        val action = rule.action
        // Names match without regard to case, so "otp" gives OTP. An unknown category throws only
        // after every condition held, so a rule that does not match never reports it. An unknown
        // subcategory just gives null, with no warning.
        val category = Category.entries.firstOrNull { it.name.equals(action.category, ignoreCase = true) }
            ?: throw IllegalArgumentException("unknown category ${action.category}")
        val subCategory = action.subCategory?.let { sub ->
            SubCategory.entries.firstOrNull { it.name.equals(sub, ignoreCase = true) }
        }
        val extracted = LinkedHashMap<String, String>()
        for ((field, template) in action.extract) {
            // "$n" becomes group n of the body match; a group that did not take part gives "".
            @Suppress("UNCHECKED_CAST")
            val value = GROUP_REF.replace(template, `DiskLruCache$$ExternalSyntheticLambda0`(16, bodyMatch) as (MatchResult) -> CharSequence).trim()
            // Text that trims to empty is left out, so typedValue never sees an empty value.
            if (value.isNotEmpty()) extracted[field] = value
        }
        val typed = LinkedHashMap<String, ExtractedValue>()
        for ((field, value) in extracted) {
            typed[field] = typedValue(action.extractTypes[field], value) ?: continue
        }
        return CategorizationResult(category, subCategory, extracted, typed, rule.id)
    }

    private fun guardMatches(id: String, body: String): Boolean {
        // A built-in guard id wins over an extension entry with the same id. An id found in
        // neither place throws, which skips the whole rule.
        GuardLibrary.byId[id]?.let { return GuardLibrary.matches(it, body) }
        val entry = RuleGuards.extensions.firstOrNull { it.id == id }
            ?: throw IllegalArgumentException("unknown guard $id")
        return entry.patterns.any { regex(it).containsMatchIn(body) }
    }

    private fun regex(pattern: String): Regex {
        patterns[pattern]?.let { return it }
        if (pattern in broken) throw IllegalArgumentException("invalid pattern $pattern")
        return try {
            // Two concurrent callers may both compile the same pattern; the later put wins, and
            // both get a working Regex.
            Regex(pattern).also { patterns[pattern] = it }
        } catch (e: Exception) {
            broken.add(pattern)
            throw IllegalArgumentException("invalid pattern $pattern")
        }
    }

    companion object {
        /**
         * All digits after "$" are read as one number, so "$12" refers to group 12, not to group 1
         * followed by "2".
         */
        private val GROUP_REF = Regex("""\$(\d+)""")
        /**
         * Formats are tried in order and the first that parses wins. A two-digit year fails the
         * yyyy forms and falls through to yy, which reads it as 20xx: "05/01/24" becomes
         * 2024-01-05, day first.
         */
        private val DATE_FORMATS = listOf("d-MMM-yyyy", "d-MMM-yy", "d/M/yyyy", "d-M-yyyy", "d/M/yy", "d-M-yy", "d MMM yyyy")
            .map { DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(it).toFormatter(Locale.ENGLISH) }

        /** Reads [value] as its declared kind; text that does not read as that kind is dropped. */
        fun typedValue(kind: String?, value: String): ExtractedValue? = when (kind?.lowercase()) {
            // An unknown kind also yields Text, and merchant always yields a value, so only
            // amount, date and txn_type can drop one.
            null, "text" -> ExtractedValue.Text(value)
            "amount" -> value.replace(",", "").toDoubleOrNull()?.let { ExtractedValue.Amount(value, it) }
            "date" -> DATE_FORMATS.firstNotNullOfOrNull { format ->
                runCatching { LocalDate.parse(value, format) }.getOrNull()
            }?.let { ExtractedValue.Date(value, it) }
            "merchant" -> ExtractedValue.Merchant(value, value.trim().uppercase(Locale.ROOT).ifEmpty { null })
            "txn_type" -> when {
                // Debit is checked first, so text containing both words, such as "debited, not
                // credited", reads as DEBIT.
                value.contains("debit", ignoreCase = true) -> ExtractedValue.TxnType(value, TransactionType.DEBIT)
                value.contains("credit", ignoreCase = true) -> ExtractedValue.TxnType(value, TransactionType.CREDIT)
                else -> null
            }
            else -> ExtractedValue.Text(value)
        }
    }
}
