package app.talrafen.ui.search

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.semantics.SemanticsProperties
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.ScreenTest
import app.talrafen.ui.composemsg.ContactSuggestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : ScreenTest() {

    @Test
    fun aOneLetterQueryShowsTheHintAndAResultIsHighlightedAndOpened() {
        val parcel = runBlocking { f.stored(4L, "AX-DLVERY", "Your parcel AWB123 is out for delivery") }
        val vm = SearchViewModel(f.repository, SenderIdStore(f.context), ContactsSource(f.context), ContactSuggestions(f.context), f.settings, Dispatchers.IO)
        var opened: Pair<Long, Long>? = null
        compose.setContent { SearchScreen({ thread, message -> opened = thread to message }, {}, vm, currentComposer, 0) }

        // One letter: the hint, and nothing searched.
        compose.onNode(hasSetTextAction()).performTextInput("p")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Type at least 2 characters")).fetchSemanticsNodes().isNotEmpty() }
        assertNull(vm.matches.value)

        // A word finds the message, the word in bold.
        compose.onNode(hasSetTextAction()).performTextReplacement("parcel")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("parcel", substring = true) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val shown = compose.onNode(hasText("Your parcel", substring = true) and !hasSetTextAction()).fetchSemanticsNode()
            .config[SemanticsProperties.Text].single { it.text.startsWith("Your parcel") }
        val bold = shown.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("parcel", shown.text.substring(bold.start, bold.end))

        // A word nothing holds shows the no-results state.
        compose.onNode(hasSetTextAction()).performTextReplacement("invoice")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("No messages found")).fetchSemanticsNodes().isNotEmpty() }

        // Opened at its message.
        compose.onNode(hasSetTextAction()).performTextReplacement("parcel")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Your parcel", substring = true) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Your parcel", substring = true) and !hasSetTextAction()).performClick()
        assertEquals(4L to parcel, opened)
    }
}
