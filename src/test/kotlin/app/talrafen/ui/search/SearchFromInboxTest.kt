/*
 * Tests search opened from the inbox's search action, using three messages: a delivery text with
 * "parcel" in its body, an Important one whose sender but not body holds "parcel", and one from 40
 * days ago. It checks the two-letter minimum, the bold highlight of the matched word and the
 * sender-match label. It also checks that the date and category chips narrow results, the
 * no-results state and clearing. Finally, opening a result must lead to its thread.
 */
package app.talrafen.ui.search

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.font.FontWeight
import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.ui.MainActivityRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search, from the inbox's search action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class SearchFromInboxTest : MainActivityRun() {
    /**
     * The only text field on screen. It is also negated in matchers, because the field itself
     * shows the query and would otherwise match text searches.
     */
    private val field = hasSetTextAction()
    /**
     * Chips are found as selectable nodes with the given label and clicked at once.
     */
    private fun chip(label: String) = compose.onNode(hasText(label) and isSelectable()).performClick()

    @Test
    fun searchWantsTwoLettersHighlightsFiltersAndOpensAResult() {
        stored(4L, "AX-DLVERY", "Your parcel AWB123 is out for delivery")
        stored(5L, "VM-PARCELCO", "Your order has shipped", Category.IMPORTANT)
        stored(6L, "+919876543210", "Lunch at the parcel cafe?", ageDays = 40)
        launch {
            tap(text(R.string.action_search))
            shown(field)

            // One letter: the hint, and nothing searched.
            compose.onNode(field).performTextInput("p")
            // The hint is formatted with 2, the minimum length that a one-letter query falls
            // below.
            shown(text(R.string.search_min_length_hint, 2))
            compose.waitForIdle()
            // Waits for idle first, so a search result arriving late would still be counted.
            assertEquals(0, count(hasText("parcel", substring = true) and !field))

            // A word: the matches, newest first, the word in bold; a match on the sender alone says so.
            compose.onNode(field).performTextReplacement("parcel")
            shown("Lunch at the parcel")
            gone(text(R.string.search_min_length_hint, 2))
            // Picks the body text among the node's texts. Its single bold span must cover
            // "parcel", that is characters 5 to 11 of "Your parcel AWB123…".
            val body = compose.onNode(hasText("Your parcel", substring = true) and !field).fetchSemanticsNode()
                .config[SemanticsProperties.Text].single { it.text.startsWith("Your parcel") }
            val bold = body.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
            assertEquals("parcel", body.text.substring(bold.start, bold.end))
            // "Your order has shipped" does not contain "parcel", so this row matches only through
            // its sender and carries the sender-match label.
            shown(text(R.string.search_sender_match, "VM-PARCELCO"))

            // The date and category pills narrow the matches.
            chip(text(R.string.search_date_30d))
            gone("Lunch at the parcel")
            shown("Your parcel")
            // Only the IMPORTANT-category message is left.
            chip("Important")
            gone("Your parcel")
            shown("Your order has shipped")
            chip(text(R.string.search_category_all))
            // Resetting both chips brings back every match.
            chip(text(R.string.search_date_any))
            shown("Lunch at the parcel")

            // Nothing holds the word: the no-results state; clearing empties the field and the list.
            compose.onNode(field).performTextReplacement("invoice")
            shown(text(R.string.search_no_results_title))
            tap(text(R.string.search_clear))
            gone(text(R.string.search_no_results_title))
            // Accepts an empty field or one exposing the hint, since either can be the text of an
            // empty field.
            compose.onNode(field).assert(hasText("") or hasText(text(R.string.search_hint)))

            // A result opens its thread at the message.
            compose.onNode(field).performTextInput("parcel")
            shown("Lunch at the parcel")
            compose.onNode(hasText("Lunch at the parcel", substring = true) and !field).performClick()
            // The send button shows that the thread screen is open, and the message is checked
            // there next.
            shown(hasContentDescription(text(R.string.action_send)))
            shown("Lunch at the parcel")
        }
    }
}
