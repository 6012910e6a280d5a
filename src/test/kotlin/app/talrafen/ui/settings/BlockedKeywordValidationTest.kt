/*
 * Calls the settings screen's add-keyword lambda directly with plain mutable states and a
 * list-recording callback, then reads back the error, the field text and what was added.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.mutableStateOf
import app.talrafen.data.prefs.BlockedKeywords.ValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding a blocked keyword as the settings screen's action (id 0) does it. */
class BlockedKeywordValidationTest {
    private fun add(existing: List<String>, typed: String): Triple<ValidationError?, String, List<Any?>> {
        val added = mutableListOf<Any?>()
        val input = mutableStateOf<Any?>(typed)
        // The error starts as TOO_SHORT, so a null result shows that a valid add clears it.
        val error = mutableStateOf<Any?>(ValidationError.TOO_SHORT)
        SettingsScreenKtExternalSyntheticLambda74(existing, { k: Any? -> added.add(k) }, input, error, 0).invoke()
        return Triple(error.value as ValidationError?, input.value as String, added)
    }

    @Test
    fun keywordsAreCheckedInOrderAndOnlyAValidOneIsAdded() {
        assertEquals(Triple(null, "", listOf("spam")), add(listOf("offer"), "  spam "))
        // Trimmed to one character it is too short, so nothing is added and the typed text stays
        // as it was.
        assertEquals(Triple(ValidationError.TOO_SHORT, " a ", emptyList<Any?>()), add(emptyList(), " a "))
        assertEquals(ValidationError.DUPLICATE, add(listOf("SPAM"), "spam").first)
        val full = (1..100).map { "word$it" }
        assertEquals(ValidationError.LIMIT_REACHED, add(full, "spam").first)
        // A duplicate is reported before the limit.
        assertEquals(ValidationError.DUPLICATE, add(full, "WORD7").first)
    }
}
