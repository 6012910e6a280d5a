/*
 * Drives ArchivedViewModel over the shared repository. Threads 1 and 2 are archived while thread 3
 * stays in the inbox. The test then checks selection, unarchiving, a delete and its undo against
 * both uiState and the database. UndoManager gets a lambda that reads recycleBinEnabled from
 * settings each time it is called. awaitThreads matches the exact set of thread ids shown, so
 * every step waits for the list to settle.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.common.`UndoUiEvent$Deleted`
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArchivedViewModelTest : ViewModelTest() {
    private val dao = f.database.messageDao()

    /**
     * Compares sets of thread ids, so row order and repeated rows of one thread do not affect the
     * match.
     */
    private suspend fun ArchivedViewModel.awaitThreads(threads: Set<Long>) =
        withTimeout(5_000) { uiState.first { it.loaded && it.items.map { item -> item.message.threadId }.toSet() == threads } }

    @Test
    fun archivedThreadsSelectUnarchiveAndDeleteWithUndo() = runBlocking {
        val undo = UndoManager(f.repository, f.appScope) { f.settings.recycleBinEnabled.first() }
        val vm = ArchivedViewModel(f.repository, undo, SenderIdStore(f.context), ContactsSource(f.context), f.settings, Dispatchers.IO)
        val a = f.stored(1L, "+919876543210", "one")
        val b = f.stored(2L, "+919812345678", "two")
        f.stored(3L, "+919800000000", "still in the inbox")
        f.repository.setArchived(listOf(1L, 2L), true)
        vm.awaitThreads(setOf(1L, 2L))

        // A long press starts the selection; select all takes every archived thread.
        ArchivedThreadAction(vm, 1L, 0).invoke()
        // After the invoke above, thread 1 is the only one selected.
        assertEquals(setOf(1L), vm.selectionState.value.selected)
        vm.selectAll()
        assertEquals(setOf(1L, 2L), vm.selectionState.value.selected)
        // The selection ends at once, which is checked without waiting, while the list change is
        // awaited.
        vm.unarchiveSelected()
        assertFalse(vm.selectionState.value.active)
        vm.awaitThreads(emptySet())
        assertFalse(dao.getById(a)!!.isArchived)

        f.repository.setArchived(listOf(2L), true)
        vm.awaitThreads(setOf(2L))
        vm.delete(2L)
        // The event counts one deleted thread.
        assertEquals(`UndoUiEvent$Deleted`(1), withTimeout(5_000) { vm.undoEventFlow.first() })
        vm.awaitThreads(emptySet())
        // undo returns true, and the thread comes back still archived.
        assertTrue(vm.undo())
        vm.awaitThreads(setOf(2L))
        assertTrue(dao.getById(b)!!.isArchived)
    }
}
