/*
 * Tests the repository's thread-level actions on messages stored straight into the database: read
 * state, archiving, pinning and drafts. Read changes are mirrored into the system SMS provider for
 * messages that carry a provider id. The other actions are checked only in the database.
 */
package app.talrafen.data.repository

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadActionsTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    @Test
    fun threadIsMarkedReadArchivedPinnedAndKeepsItsDraft() = runBlocking {
        // Only this message has a provider copy, under id 7, so the provider map holds just that
        // row.
        val id = f.stored(1L, "+919876543210", "hi", systemSmsId = 7L)
        // Thread 2 stays unpinned and shows that pin counts include only pinned threads.
        f.stored(2L, "9123456789", "yo")
        val repo = f.repository
        assertEquals(1, repo.unreadCountInThreads(listOf(1L)))
        repo.setReadForThreads(listOf(1L), true)
        assertEquals(0, repo.unreadCountInThreads(listOf(1L)))
        // Marking the thread read also sets read on the provider row.
        assertEquals(mapOf(7L to true), f.providerRead())
        repo.setReadForThreads(listOf(1L), false)
        assertEquals(1, repo.unreadCountInThreads(listOf(1L)))
        assertEquals(mapOf(7L to false), f.providerRead())

        repo.setArchived(listOf(1L), true)
        assertTrue(f.database.messageDao().getById(id)!!.isArchived)
        repo.setArchived(listOf(1L), false)
        assertTrue(!f.database.messageDao().getById(id)!!.isArchived)

        repo.setPinned(listOf(1L), true)
        // Counts the pinned threads among those given: 1 of the 2.
        assertEquals(1, repo.pinnedCountInThreads(listOf(1L, 2L)))
        repo.setPinned(listOf(1L), false)
        assertEquals(0, repo.pinnedCountInThreads(listOf(1L, 2L)))

        repo.saveDraft(1L, "see you")
        assertEquals("see you", repo.draftFor(1L))
        // A blank draft is dropped rather than saved, so draftFor then gives null.
        repo.saveDraft(1L, " ")
        assertNull(repo.draftFor(1L))
    }
}
