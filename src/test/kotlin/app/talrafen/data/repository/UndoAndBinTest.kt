/*
 * Drives UndoManager over the fixture's repository using a StandardTestDispatcher that is also
 * Room's query context, so virtual time controls the undo window. A staged delete or archive takes
 * effect at once and can be undone until the window passes. The commit then removes the provider
 * copies and, with the recycle bin on, leaves the messages in the bin. From the bin they can be
 * restored, deleted forever, purged by age or emptied. With the bin off, a committed delete
 * removes the row.
 */
package app.talrafen.data.repository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class UndoAndBinTest {
    /**
     * runTest and the database queries share this dispatcher, so both run on one virtual clock.
     */
    private val dispatcher = StandardTestDispatcher()
    private val f = RepositoryFixture(dispatcher)
    private val dao = f.database.messageDao()

    @After
    fun close() = f.close()

    /**
     * The manager's jobs live in backgroundScope, which runTest cancels at the end. The lambda
     * reads the bin setting each time it is called.
     */
    private fun TestScope.undoManager() = UndoManager(f.repository, backgroundScope) { f.settings.recycleBinEnabled.first() }

    /** Lets the undo window pass and waits until the commit, which reads the setting off this thread, has landed. */
    private suspend fun TestScope.passUndoWindow(committed: suspend () -> Boolean) {
        // Advances one millisecond past the window so the scheduled commit is due.
        advanceTimeBy(UndoManager.UNDO_WINDOW_MS + 1)
        // The commit's setting read happens off the test dispatcher, so virtual time alone cannot
        // finish it. runCurrent plus real sleeps wait for it, up to about three seconds.
        repeat(300) {
            runCurrent()
            if (committed()) return
            Thread.sleep(10)
        }
        fail("staged delete not committed")
    }

    @Test
    fun stagedDeleteIsUndoneOrCommittedToTheBinWhichRestoresDeletesAndEmpties() = runTest(dispatcher) {
        f.settings.setRecycleBinEnabled(true)
        val undo = undoManager()
        val a = f.stored(1L, "+919876543210", "one", systemSmsId = 31L)
        val b = f.stored(1L, "+919876543210", "two", systemSmsId = 32L)
        // Staging returns the count staged and sets deletedAt right away.
        assertEquals(1, undo.stageDeleteMessages(listOf(a)))
        assertNotNull(dao.getById(a)!!.deletedAt)
        assertTrue(undo.undo())
        assertNull(dao.getById(a)!!.deletedAt)

        // Staging an archive of thread 1 returns 1, while staging a delete of the same thread
        // below returns 2, its message count.
        assertEquals(1, undo.stageArchiveThreads(listOf(1L)))
        assertTrue(dao.getById(a)!!.isArchived)
        assertTrue(undo.undo())
        assertFalse(dao.getById(a)!!.isArchived)

        assertEquals(2, undo.stageDeleteThreads(listOf(1L)))
        // The commit counts as landed once both provider copies, 31 and 32, are gone.
        passUndoWindow { f.providerRead().isEmpty() }
        // Once committed there is nothing left to undo: the messages stay in the bin.
        assertFalse(undo.undo())
        assertEquals(listOf(a, b), f.repository.binnedIds().sorted())

        // Restoring the single message gives BinRestoreResult(1, 1).
        assertEquals(BinRestoreResult(1, 1), f.repository.restoreFromBin(listOf(a)))
        assertNull(dao.getById(a)!!.deletedAt)
        // The restored message has a new provider copy and carries its id.
        assertEquals(mapOf(dao.getById(a)!!.systemSmsId to false), f.providerRead())
        f.repository.deleteForever(listOf(b))
        assertNull(dao.getById(b))

        val c = f.stored(2L, "9123456789", "three", systemSmsId = 33L)
        undo.stageDeleteMessages(listOf(c))
        passUndoWindow { 33L !in f.providerRead() }
        // A cutoff of 0 purges nothing. Long.MAX_VALUE purges every binned message, which here is
        // only c, since a was restored and b deleted forever.
        assertEquals(0, f.repository.purgeBinOlderThan(0L))
        assertEquals(1, f.repository.purgeBinOlderThan(Long.MAX_VALUE))
        assertNull(dao.getById(c))

        val d = f.stored(2L, "9123456789", "four", systemSmsId = 34L)
        undo.stageDeleteMessages(listOf(d))
        passUndoWindow { 34L !in f.providerRead() }
        // Emptying the bin removes the binned row outright.
        f.repository.emptyBin()
        assertNull(dao.getById(d))
    }

    @Test
    fun withTheBinOffACommittedDeleteIsFinal() = runTest(dispatcher) {
        // The commit reads this false value, so nothing is kept in the bin.
        f.settings.setRecycleBinEnabled(false)
        val undo = undoManager()
        val a = f.stored(1L, "+919876543210", "one", systemSmsId = 41L)
        undo.stageDeleteMessages(listOf(a))
        passUndoWindow { f.providerRead().isEmpty() }
        // The row is gone from the database, not just marked deleted.
        assertNull(dao.getById(a))
        assertEquals(emptyList<Long>(), f.repository.binnedIds())
    }
}
