/*
 * Rebuilds by hand the rule the wizard composes from suggested tokens, then checks that RuleEngine
 * applies that rule to a similar message with different values. The sample body is cut at each
 * picked token. The text between tokens is generalized by RuleComposer, each token's capture
 * fragment is inserted, and each field is mapped to its group number. A second test pins down how
 * RuleComposer escapes, generalizes and strips flags.
 */
package app.talrafen.domain.rules

import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.rules.RuleMatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleWizardLogicTest {

    @Test
    fun suggestedTokensComposeARuleThatMatchesLikeMessages() {
        val body = "Rs 499.00 paid to SWIGGY from card XX4321 on 03-Feb-26."
        // Turns the AMOUNT_REGEX match into a token whose capture fragment also accepts grouping
        // commas. That is why the later "1,250.50" is captured whole even though the sample had
        // none.
        val amount = RuleSuggester.token(
            TokenKind.AMOUNT, RuleSuggester.AMOUNT_REGEX.find(body)!!, "(?:INR|Rs\\.?|\u20b9)\\s*([\\d,]+(?:\\.\\d{1,2})?)", "amount",
        )
        val vendor = RuleSuggester.POST_PREPOSITION_REGEX.find(body)!!.groups[1]!!
        assertEquals("SWIGGY", vendor.value)
        assertTrue(RuleSuggester.isVendorStopword("Your"))
        // The end is exclusive (range.last + 1), so substring and the cursor step line up with the
        // match.
        val merchant = SuggestedToken(
            TokenKind.VENDOR, vendor.value, vendor.range.first, vendor.range.last + 1, "([A-Za-z0-9&@._-]{2,30})", "merchant", 0,
        )
        assertEquals("card XX4321", RuleSuggester.ACCOUNT_REGEX.find(body)!!.value)
        assertEquals("03-Feb-26", RuleSuggester.DATE_MONTH_REGEX.find(body)!!.value)

        // Composed as the wizard does: generalized text between the picked tokens' captures.
        val picks = listOf(CapturePick(merchant, "merchant"), CapturePick(amount, "amount")).sortedBy { it.token.start }
        val pattern = StringBuilder("(?i)")
        var cursor = 0
        val extract = LinkedHashMap<String, String>()
        // The order of appends matters: each iteration first adds the generalized text from the
        // cursor to the token, then its capture. The cursor then moves past the token, so no
        // sample text is used twice.
        picks.forEachIndexed { index, pick ->
            pattern.append(RuleComposer.generalizeLiteral(body.substring(cursor, pick.token.start))).append(pick.token.captureFragment)
            extract[pick.field] = "$" + (index + 1)
            cursor = pick.token.end
        }
        // The trailing " from card XX4321 on 03-Feb-26." is generalized so its digits become \d+.
        // The ZOMATO message with XX9876 and 14-Feb-26 still matches because only "Feb" stays
        // literal.
        pattern.append(RuleComposer.generalizeLiteral(body.substring(cursor)))
        val rule = RuleDefinition("user_x", priority = 1001, match = RuleMatch(bodyPattern = pattern.toString()),
            action = RuleAction("IMPORTANT", extract = extract))

        // The warning callback throws, so any warning while compiling the composed rule fails the
        // test.
        val result = RuleEngine { throw AssertionError(it) }
            .evaluate(listOf(rule), "AX-BANK", "Rs 1,250.50 paid to ZOMATO from card XX9876 on 14-Feb-26.")
        assertEquals(mapOf("amount" to "1,250.50", "merchant" to "ZOMATO"), result?.extracted)
    }

    @Test
    fun composerEscapesAndFlagsCatchAllEdges() {
        // Dot and parentheses are escaped. The two spaces collapse to \s+, 42 becomes \d+, and %
        // is left as is.
        assertEquals("a\\.b\\(c\\)\\s+\\d+%", RuleComposer.generalizeLiteral("a.b(c)  42%"))
        assertEquals("\\$5\\*", RuleComposer.escapeLiteral("$5*"))
        // Removing the leading (?i) leaves ".*debited", which begins with one of the
        // CATCH_ALL_EDGES entries.
        val unflagged = "(?i).*debited".replace(RuleComposer.LEADING_INLINE_FLAGS, "")
        assertTrue(RuleComposer.CATCH_ALL_EDGES.any { unflagged.startsWith(it) })
    }
}
