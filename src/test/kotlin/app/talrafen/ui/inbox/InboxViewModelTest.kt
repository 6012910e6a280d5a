/*
 * Tests the inbox view model against a real database and a test WorkManager under Robolectric,
 * covering selection, paging by category and unread filter, bulk pin, read, archive and delete
 * with undo, swipes, blocking, OTP handling and the unread and OTP banner state. Each test builds
 * a fresh view model through viewModel(). It then drives the view model through its own methods or
 * through screen callbacks. Results are checked either in the DAO or in the view model's state
 * flows. Writes that land later are awaited with poll, and undo events are read from undoEventFlow
 * under a five-second timeout.
 */
package app.talrafen.ui.inbox

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.paging.PagingSource
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SwipeAction
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.ViewModelTest
import app.talrafen.ui.common.`UndoUiEvent$Archived`
import app.talrafen.ui.common.`UndoUiEvent$Deleted`
import app.talrafen.work.CatchUpSyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InboxViewModelTest : ViewModelTest() {
    /**
     * Used both to seed messages and to read rows back, so assertions see the stored state rather
     * than the view model's copy of it.
     */
    private val dao = f.database.messageDao()

    /**
     * The test WorkManager is initialized before getInstance, so the instance handed to the view
     * model and to CatchUpSyncScheduler is the test one. The UndoManager lambda reads
     * recycleBinEnabled each time UndoManager calls it, not once at construction.
     */
    private fun viewModel(): InboxViewModel {
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(f.context)
        return InboxViewModel(
            f.repository, UndoManager(f.repository, f.appScope) { f.settings.recycleBinEnabled.first() },
            SenderBlocker(f.settings, f.repository, f.context.uiPrefsDataStore, f.appScope), SenderIdStore(f.context), ContactsSource(f.context),
            f.settings, CatchUpSyncScheduler(f.context, dao, workManager, Dispatchers.IO), workManager, Dispatchers.IO,
        )
    }

    /**
     * Re-checks done every 20 ms until it returns true, and throws a timeout cancellation after 5
     * s. For example, a write that lands after 70 ms is seen on roughly the fourth check.
     */
    private suspend fun poll(done: suspend () -> Boolean) = withTimeout(5_000) {
        while (!done()) kotlinx.coroutines.delay(20)
    }

    @Test
    fun selectionStartsTogglesAndEndsWithTheLastId() {
        val vm = viewModel()
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 1L).invoke()
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 2L).invoke()
        assertEquals(setOf(1L, 2L), vm.selectionState.value.selected)
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 1L).invoke()
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 2L).invoke()
        assertFalse(vm.selectionState.value.active)
    }

    /**
     * Loads one refresh page (no key, up to 40 items) for the current filter and keeps each row's
     * threadId. The cast fails if the source returns anything but a Page.
     */
    private suspend fun InboxViewModel.pageThreads(): List<Long> =
        (PagedItems(this, filter.value).load(PagingSource.LoadParams.Refresh(null, 40, false)) as PagingSource.LoadResult.Page)
            .data.map { it.message.threadId }

    @Test
    fun threadsPageByCategoryAndUnread() = runBlocking {
        val vm = viewModel()
        val a = f.stored(1L, "+919876543210", "one")
        f.stored(2L, "+919812345678", "two")
        dao.setRead(a, true)
        assertEquals(setOf(1L, 2L), vm.pageThreads().toSet())
        vm.toggleUnread()
        assertEquals(listOf(2L), vm.pageThreads())
        vm.toggleUnread()
        vm.selectCategory(Category.OTP)
        assertEquals(emptyList<Long>(), vm.pageThreads())
    }

    @Test
    fun selectAllPinReadArchiveDeleteWithUndoBlockAndOtpHandled() = runBlocking {
        val vm = viewModel()
        val a = f.stored(1L, "+919876543210", "one")
        val b = f.stored(2L, "+919812345678", "two")

        // Select all takes every thread the filter matches, not only those on screen.
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 1L).invoke()
        vm.selectAll()
        assertEquals(setOf(1L, 2L), vm.selectionState.value.selected)
        // Pinning ends the selection at once, but the pin write completes afterwards, hence the
        // poll.
        vm.togglePinSelected()
        assertFalse(vm.selectionState.value.active)
        poll { f.repository.pinnedCountInThreads(listOf(1L, 2L)) == 2 }
        // The overload that takes an explicit thread list is checked without polling, so the test
        // expects its write to be done when the call returns.
        vm.togglePinSelected(listOf(1L, 2L))
        assertEquals(0, f.repository.pinnedCountInThreads(listOf(1L, 2L)))

        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 1L).invoke()
        vm.toggleReadSelected()
        poll { dao.getById(a)!!.isRead }
        vm.markRead(a, false)
        poll { !dao.getById(a)!!.isRead }

        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 1L).invoke()
        vm.archiveSelected()
        // One selected thread gives Archived(1). Undo returns true, and the archive flag is
        // cleared right after it.
        assertEquals(`UndoUiEvent$Archived`(1), withTimeout(5_000) { vm.undoEventFlow.first() })
        assertTrue(dao.getById(a)!!.isArchived)
        assertTrue(vm.undo())
        assertFalse(dao.getById(a)!!.isArchived)

        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 2L).invoke()
        vm.deleteSelected()
        assertEquals(`UndoUiEvent$Deleted`(1), withTimeout(5_000) { vm.undoEventFlow.first() })
        assertTrue(vm.undo())
        // After undo the row still exists, with deletedAt cleared.
        assertNull(dao.getById(b)!!.deletedAt)

        // A swipe archives the row's thread, or deletes its message, with the same undo.
        val row = InboxItem(dao.getById(a)!!, vm.resolveDisplay("+919876543210"), app.talrafen.ui.components.BrandGlyph.NONE, "", null, false)
        vm.onSwipe(row, SwipeAction.ARCHIVE)
        assertEquals(`UndoUiEvent$Archived`(1), withTimeout(5_000) { vm.undoEventFlow.first() })
        vm.onSwipe(row, SwipeAction.DELETE)
        assertEquals(`UndoUiEvent$Deleted`(1), withTimeout(5_000) { vm.undoEventFlow.first() })
        assertTrue(vm.undo())
        assertNull(dao.getById(a)!!.deletedAt)

        vm.block("+919812345678")
        // Blocking flags the sender's stored messages asynchronously, hence the poll on message b.
        poll { dao.getById(b)!!.isBlockedSender }

        vm.markOtpHandled(b)
        // The handled OTP is kept in settings as the message's id.
        assertEquals(b, f.settings.handledOtpMessageId.first())
    }

    @Test
    fun uiStateCountsUnreadThreadsAndShowsTheLatestOtpUntilDismissed() = runBlocking {
        val vm = viewModel()
        f.stored(1L, "+919876543210", "hello")
        // Inserted through the DAO so that category OTP and extractedOtp are set directly on the
        // row.
        val otpId = dao.insert(
            app.talrafen.data.db.MessageEntity(threadId = 2L, sender = "AX-HDFCBK", normalizedSender = "HDFCBK", body = "123456 is your OTP",
                timestamp = System.currentTimeMillis(), category = Category.OTP, extractedOtp = "123456")
        )
        // Both conditions are polled together because the banner and the counts may update in
        // separate emissions.
        poll { vm.uiState.value.latestOtp != null && vm.uiState.value.totalUnread == 2 }
        // Two unread threads give one entry each. Categories with no unread messages have no
        // entry, since the map must equal exactly these two.
        assertEquals(mapOf(Category.PERSONAL to 1, Category.OTP to 1), vm.uiState.value.unreadCounts)
        assertEquals("123456", vm.uiState.value.latestOtp!!.code)
        assertEquals(otpId, vm.uiState.value.latestOtp!!.messageId)

        // Dismissing the banner handles its OTP; an older OTP does not take its place.
        vm.dismissBanner(vm.uiState.value.latestOtp!!)
        poll { vm.uiState.value.latestOtp == null }
        // Blocking from the selection bar runs InboxViewModelBlock1 and ends the selection.
        `InboxScreenKt$$ExternalSyntheticLambda40`(vm, 2L).invoke()
        // Called with the sender string. The selection is already inactive on the next line, while
        // the blocked flag appears only later.
        InboxScreenLambda1(vm, 0).invoke("AX-HDFCBK")
        assertFalse(vm.selectionState.value.active)
        poll { dao.getById(otpId)!!.isBlockedSender }
    }
}
