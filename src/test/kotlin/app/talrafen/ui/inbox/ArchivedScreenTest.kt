package app.talrafen.ui.inbox

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.ScreenTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArchivedScreenTest : ScreenTest() {
    private val dao = f.database.messageDao()

    private fun awaitShown(text: String, shown: Boolean = true) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun archivedThreadsAreOpenedUnarchivedAndDeletedWithUndo() {
        val undo = UndoManager(f.repository, f.appScope) { f.settings.recycleBinEnabled.first() }
        val vm = ArchivedViewModel(f.repository, undo, SenderIdStore(f.context), ContactsSource(f.context), f.settings, Dispatchers.IO)
        val (one, two) = runBlocking {
            val ids = f.stored(1L, "+919876543210", "first archived") to f.stored(2L, "+919812345678", "second archived")
            f.repository.setArchived(listOf(1L, 2L), true)
            ids
        }
        var opened: Long? = null
        compose.setContent { ArchivedScreen({ opened = it }, {}, vm, currentComposer, 0) }
        awaitShown("second archived")

        // A tap opens the thread.
        compose.onNodeWithText("first archived").performClick()
        assertEquals(1L, opened)

        // Deleted after the confirm; the snackbar's Undo brings it back.
        compose.onNode(hasContentDescription("Delete") and hasAnyAncestor(hasText("second archived", substring = true))).performClick()
        compose.onNode(hasText("Delete")).performClick()
        awaitShown("second archived", shown = false)
        awaitShown("1 conversation deleted")
        compose.onNodeWithText("Undo").performClick()
        awaitShown("second archived")
        assertTrue(runBlocking { dao.getById(two) }!!.isArchived)

        // A long press selects; select all, then unarchive the selection: the empty state shows.
        compose.onNodeWithText("first archived").performTouchInput { longClick() }
        compose.waitUntil(5_000) { vm.selectionState.value.active }
        compose.onNodeWithContentDescription("Select all").performClick()
        compose.waitUntil(5_000) { vm.selectionState.value.selected == setOf(1L, 2L) }
        compose.onNode(hasContentDescription("Unarchive") and !hasAnyAncestor(hasText("archived", substring = true))).performClick()
        awaitShown("No archived conversations")
        assertFalse(runBlocking { dao.getById(one) }!!.isArchived)
        assertFalse(runBlocking { dao.getById(two) }!!.isArchived)
    }
}
