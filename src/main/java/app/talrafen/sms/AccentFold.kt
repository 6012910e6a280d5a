/*
 * Rewrites message text so characters outside the GSM alphabet become GSM ones, then uses
 * GsmAlphabet segment counts to pick the shorter of the two strings. Each character is tried in
 * turn against the basic set, the extended set, the overrides table and finally Unicode
 * decomposition with its combining marks stripped.
 */
package app.talrafen.sms

import java.text.Normalizer

object AccentFold {

    /**
     * Built only when folding lowers the segment count; foldIfItSaves returns just its folded
     * text.
     */
    data class Plan(
        val original: String,
        val folded: String,
        val segmentsBefore: Int,
        val segmentsAfter: Int,
    )

    // Swaps characters outside the GSM alphabet for close GSM equivalents, but only
    // keeps the result when it needs fewer SMS segments than the original text.
    fun foldIfItSaves(text: String): String {
        if (text.isBlank()) return text
        /**
         * NFC first, so a letter written as base plus combining mark is tested as one char.
         */
        val normalised = Normalizer.normalize(text, Normalizer.Form.NFC)
        val out = StringBuilder(normalised.length)
        for (c in normalised) {
            when {
                c in GsmAlphabet.basicSet -> out.append(c)
                c in GsmAlphabet.extendedSet -> out.append(c)
                overrides.containsKey(c) -> out.append(overrides[c])
                else -> {
                    val decomposed = Normalizer.normalize(c.toString(), Normalizer.Form.NFD)
                        .filter { Character.getType(it) != Character.NON_SPACING_MARK.toInt() }
                    // A result equal to the char itself had no mark to drop, so it is discarded.
                    val recovered = decomposed.takeIf { it.isNotEmpty() && it != c.toString() }
                    if (recovered != null && recovered.all { it in GsmAlphabet.basicSet }) {
                        out.append(recovered)
                    } else {
                        out.append(c)
                    }
                }
            }
        }
        val folded = out.toString()
        /**
         * With nothing changed, segment counting is skipped.
         */
        if (folded == text) return text
        val before = GsmAlphabet.segmentCount(text)
        val after = GsmAlphabet.segmentCount(folded)
        /**
         * Ties keep the original text, so folding is used only for a real saving.
         */
        val plan = if (after < before) Plan(text, folded, before, after) else null
        return plan?.folded ?: text
    }

    /**
     * Checked before decomposition. Ł, Đ and Œ have no NFD decomposition, and Ő and Ű would
     * otherwise fold to plain O and U.
     */
    val overrides: Map<Char, String> = mapOf(
        'Ő' to "Ö", 'ő' to "ö",
        'Ű' to "Ü", 'ű' to "ü",
        'Ł' to "L", 'ł' to "l",
        'Đ' to "D", 'đ' to "d",
        'Œ' to "OE", 'œ' to "oe",
    )
}
