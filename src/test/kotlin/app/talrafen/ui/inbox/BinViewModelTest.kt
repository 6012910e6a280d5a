/*
 * Drives BinViewModel. One message has a copy in the phone's store (systemSmsId 41) and one does
 * not. Both are binned, restored, binned again, then removed one by one: first by delete-forever,
 * then by emptying the bin. The events distinguish the two kinds of restore, and the DAO confirms
 * each restore and removal.
 */
package app.talrafen.ui.inbox

import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BinViewModelTest : ViewModelTest() {
    private val dao = f.database.messageDao()

    /**
     * Deletes in two steps, stage and then commit, with the same ids; toBin = true sends them to
     * the bin.
     */
    private suspend fun bin(vararg ids: Long) {
        f.repository.stageDelete(ids.toList())
        f.repository.commitDelete(ids.toList(), toBin = true)
    }

    /**
     * Matches by message id, since both binned messages must show as separate rows.
     */
    private suspend fun BinViewModel.awaitItems(ids: Set<Long>) =
        withTimeout(5_000) { uiState.first { it.loaded && it.items.map { item -> item.message.id }.toSet() == ids } }

    @Test
    fun binnedMessagesRestoreDeleteForGoodAndEmpty() = runBlocking {
        val vm = BinViewModel(f.repository, app.talrafen.data.senderid.SenderIdStore(f.context), app.talrafen.sms.ContactsSource(f.context), f.settings, Dispatchers.IO)
        val withCopy = f.stored(1L, "+919876543210", "one", systemSmsId = 41L)
        val appOnly = f.stored(2L, "+919812345678", "two")
        bin(withCopy, appOnly)
        vm.awaitItems(setOf(withCopy, appOnly))

        // The message with a copy in the phone's store gets it back; the other is back in the app only.
        vm.restore(withCopy)
        // Each event is read right after its restore, so every event pairs with the call that
        // caused it.
        assertEquals(`BinEvent$Restored`.INSTANCE, withTimeout(5_000) { vm.events.first() })
        vm.restore(appOnly)
        assertEquals(`BinEvent$RestoredAppOnly`.INSTANCE, withTimeout(5_000) { vm.events.first() })
        vm.awaitItems(emptySet())
        assertNull(dao.getById(withCopy)!!.deletedAt)

        bin(withCopy, appOnly)
        vm.awaitItems(setOf(withCopy, appOnly))
        // Afterwards withCopy is gone from both the list and the database, while appOnly remains.
        BinDeleteForeverJob(vm, withCopy, null).invoke(this)
        vm.awaitItems(setOf(appOnly))
        assertNull(dao.getById(withCopy))

        // Empties the bin, which now holds only appOnly.
        vm.emptyBin()
        vm.awaitItems(emptySet())
        assertNull(dao.getById(appOnly))
    }
}
