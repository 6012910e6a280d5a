/*
 * Exercises ConversationViewModel directly, with no UI. Each test builds the view model by hand
 * from the app's singleton component, with a SavedStateHandle carrying threadId and messageId.
 * Dispatchers.Main is replaced by an unconfined test dispatcher for each test. Messages are seeded
 * through the DAO and read back through ConversationPagingSource. Actions run through the callback
 * and job classes ConversationActionCallback, CycleSimOrExitCallback and the schedule jobs. The
 * test telephony provider is registered under "sms", so a send gives its row a system id. Tests
 * complete sends by marking rows sent or failed in the DAO, then read the view model's event
 * flows.
 */
package app.talrafen.ui.conversation

import android.app.AlarmManager
import android.telephony.SubscriptionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.TalraFenApplication
import app.talrafen.context
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.sms.ContactsSource
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SmsSender
import app.talrafen.standin.TelephonySmsStandIn
import app.talrafen.ui.clearStores
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.`UndoUiEvent$Deleted`
import app.talrafen.ui.components.SelectionState
import app.talrafen.work.MessageScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** The conversation's jobs, run by the view model built from the app component as SwitchingProvider.2 id 6 builds it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    private val singletonCImpl = app.generatedComponent() as SingletonCImpl
    private val dao = singletonCImpl.messageDao()
    /**
     * The same repository and SIM store instances the view model gets, so tests can check the
     * drafts and SIM choices it saves.
     */
    private val repository = singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository
    private val simChoices = singletonCImpl.simChoiceStoreProvider.get() as SimChoiceStore
    private val address = "+919876543210"

    @Before
    fun setUp() {
        // Set before any view model is built. An unconfined dispatcher runs launched work at once
        // on the calling thread, until its first suspension.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        clearStores(app)
        // Registers the test provider for the SMS authority, so sends write provider rows there.
        Robolectric.setupContentProvider(TelephonySmsStandIn::class.java, "sms")
        // Subscription 1 is the default SMS subscription.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
    }

    /**
     * Restores the real main dispatcher, so the replacement does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Each dependency is fetched from its provider and cast, with the application scope and
     * Dispatchers.IO passed last. The SavedStateHandle keys are what the view model reads its
     * thread and target message from.
     */
    private fun viewModel(threadId: Long, messageId: Long = -1L) = ConversationViewModel(SavedStateHandle(mapOf("threadId" to threadId, "messageId" to messageId)), singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideUndoManagerProvider.get() as UndoManager, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.smsSenderProvider.get() as SmsSender, singletonCImpl.mmsSenderProvider.get() as MmsSender, singletonCImpl.outgoingAttachmentStagerProvider.get() as OutgoingAttachmentStager, singletonCImpl.sentMessageWatcherProvider.get() as SentMessageWatcher, singletonCImpl.deviceSubscriptionSourceProvider.get() as DeviceSubscriptionSource, singletonCImpl.simChoiceStoreProvider.get() as SimChoiceStore, singletonCImpl.messageSchedulerProvider.get() as MessageScheduler, singletonCImpl.scheduleTipGateProvider.get() as ScheduleTipGate, (singletonCImpl.provideDatabaseProvider.get() as TalraFenDatabase).attachmentDao(), singletonCImpl.mmsInboundProvider.get() as MmsInbound, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideJsonProvider.get() as Json, singletonCImpl.applicationContextModule.context, singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope, Dispatchers.IO)

    /**
     * Returns the new row id. The given timestamp fixes the message's place in newest-first
     * paging.
     */
    private suspend fun stored(body: String, at: Long, threadId: Long = 1L): Long = dao.insert(
        MessageEntity(threadId = threadId, sender = address, normalizedSender = SenderNormalizer.normalize(address), body = body, timestamp = at, category = Category.PERSONAL),
    )

    /**
     * Checks every 20 ms and fails with a timeout after five seconds.
     */
    private suspend fun poll(done: suspend () -> Boolean) = withTimeout(5_000) { while (!done()) delay(20) }

    /**
     * Suspends until uiState first reports loaded, and returns that state.
     */
    private suspend fun ConversationViewModel.loaded() = withTimeout(5_000) { uiState.first { it.loaded } }

    /**
     * Runs one refresh load with no key, a load size of 60 and placeholders off. The cast to Page
     * throws if the source returned an error.
     */
    private suspend fun ConversationViewModel.page(): List<ConversationItem> =
        (ConversationPagingSource(this).load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page).data.map { toConversationItem(it) }

    /** The send callback as the composer bar's send button holds it. */
    private fun send(vm: ConversationViewModel, body: String) =
        ConversationActionCallback(vm, mutableStateOf<Any?>(body), 1).invoke()

    @Test
    fun messagesPageNewestFirstFromTheHighlightedOneAndTheDraftIsKept() = runBlocking {
        // Three messages in thread 1 at 1, 2 and 3 seconds; the one in thread 2 must not appear.
        val first = stored("first", 1_000L)
        stored("second", 2_000L)
        stored("third", 3_000L)
        stored("elsewhere", 4_000L, threadId = 2L)
        val vm = viewModel(1L, messageId = first)
        // Newest first: third, second, first.
        assertEquals(listOf("third", "second", "first"), vm.page().map { it.body })
        // The notification's message: paging starts at it (two newer messages before it).
        assertEquals(first, vm.highlightTarget)
        // In the list [third, second, first], the highlighted message sits at index 2, which is
        // the start position.
        assertEquals(2, vm.initialPosition())
        val state = vm.loaded()
        // With no contact name, the title is the address itself, and a phone number is repliable.
        assertEquals(listOf(address, address, true), listOf(state.title, state.address, state.repliable))

        vm.setDraft("half a reply")
        // setDraft saves asynchronously, so the draft is polled for in the repository.
        poll { repository.draftFor(1L) == "half a reply" }
        val reopened = viewModel(1L)
        // A fresh view model for the same thread loads the saved draft into its composer.
        poll { reopened.conversationDraft.text.value == "half a reply" }
    }

    @Test
    fun aReplyIsSentReportedAndAFailedOneRetried() = runBlocking {
        stored("hello", 1_000L)
        val vm = viewModel(1L)
        vm.loaded()
        // A blank body with no attachment is not sent; a sent reply is handed to the radio (it then
        // has its provider row) and reported once its sent report is stored.
        send(vm, "  ")
        // Sending clears the draft, and the cleared text is checked right after.
        vm.setDraft("On my way")
        send(vm, "On my way")
        assertEquals("", vm.conversationDraft.text.value)
        // Waits until the outgoing row has a system SMS id, which it gets once written to the SMS
        // provider.
        val sent = withTimeout(5_000) { var row: MessageEntity? = null; while (row == null) { row = dao.latestForThread(1L)?.takeIf { it.isOutgoing && it.systemSmsId != null }; delay(20) }; row }
        assertEquals(listOf("On my way", DeliveryStatus.SENDING), listOf(sent.body, sent.deliveryStatus))
        // Only one row was added besides "hello", so the blank body was never stored.
        assertEquals(1, dao.idsInThread(1L).size - 1)
        dao.markSent(sent.id)
        // Marking the row sent makes the view model emit Sent.
        assertEquals(`SendEvent$Sent`.INSTANCE, withTimeout(5_000) { vm.events.first() })

        send(vm, "Running late")
        val late = withTimeout(5_000) { var row: MessageEntity? = null; while (row == null) { row = dao.latestForThread(1L)?.takeIf { it.body == "Running late" && it.systemSmsId != null }; delay(20) }; row }
        dao.markFailed(late.id)
        // A failure is reported with the failed row's id.
        assertEquals(`SendEvent$Failed`(late.id), withTimeout(5_000) { vm.events.first() })
        // The failed reply is the newest row, so it comes first with status FAILED.
        assertEquals(DeliveryStatus.FAILED, vm.page().first().deliveryStatus)

        vm.retry(late.id)
        // Retry puts the row back to SENDING; marking it sent then reports Sent again.
        poll { dao.getById(late.id)!!.deliveryStatus == DeliveryStatus.SENDING }
        dao.markSent(late.id)
        assertEquals(`SendEvent$Sent`.INSTANCE, withTimeout(5_000) { vm.events.first() })
    }

    @Test
    fun selectedMessagesAreCopiedAndDeletedWithUndo() = runBlocking {
        val a = stored("one", 1_000L)
        val b = stored("two", 2_000L)
        val vm = viewModel(1L)
        // Selection starts active with only the first message, and selectAll adds the second.
        vm.selectionState.value = SelectionState(setOf(a), active = true)
        vm.selectAll()
        poll { vm.selectionState.value.selected == setOf(a, b) }
        // selectedText hands its result to a callback, so the value is awaited in a separate
        // coroutine. Bodies are joined oldest first with a blank line between.
        val text = async { withTimeout(5_000) { var copied: String? = null; vm.selectedText { copied = it }; while (copied == null) delay(20); copied } }
        assertEquals("one\n\ntwo", text.await())

        val confirm: MutableState<Any?> = mutableStateOf(true)
        // The third argument picks the action: 1 sends, as in the send helper, and 0 here confirms
        // the delete. The callback then clears the confirm state and ends selection.
        ConversationActionCallback(vm, confirm, 0).invoke()
        assertEquals(false, confirm.value)
        assertFalse(vm.selectionState.value.active)
        // The undo event carries the count deleted: 2.
        assertEquals(`UndoUiEvent$Deleted`(2), withTimeout(5_000) { vm.undoEventFlow.first() })
        assertEquals(emptyList<ConversationItem>(), vm.page())
        // undo() returns true when it restores, and both messages page back newest first.
        assertTrue(vm.undo())
        assertEquals(listOf("two", "one"), vm.page().map { it.body })
    }

    @Test
    fun aScheduledReplyIsMovedSentNowOrCancelledAndTheTipComesOnce() = runBlocking {
        stored("hello", 1_000L)
        val vm = viewModel(1L)
        vm.loaded()
        // Collection starts before scheduling, so the tip's first emission is not missed.
        val tip = async { withTimeout(5_000) { vm.scheduleTipFlow.first() } }
        // One hour ahead, in milliseconds.
        val at = System.currentTimeMillis() + 3_600_000L
        vm.scheduleSend(address, "Happy birthday", at)
        tip.await()
        val scheduled = withTimeout(5_000) { var row: MessageEntity? = null; while (row == null) { row = dao.scheduledRows(DeliveryStatus.SCHEDULED).firstOrNull(); delay(20) }; row }
        // The row keeps the exact time given, and the thread it was scheduled from.
        assertEquals(listOf("Happy birthday", at, 1L), listOf(scheduled.body, scheduled.scheduledAt, scheduled.threadId))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // An alarm is set for exactly the scheduled time.
        assertEquals(at, alarms.nextScheduledAlarm!!.triggerAtTime)

        // Moves the row one minute later: at + 60 000 ms.
        ConversationEditScheduleJob(vm, scheduled.id, at + 60_000L, null).invoke(vm.applicationScope)
        assertEquals(at + 60_000L, dao.getById(scheduled.id)!!.scheduledAt)
        // Sent now, its result is awaited and reported as a reply's is.
        val now = async(Dispatchers.IO) { ConversationSendScheduledNowJob(vm, scheduled.id, null).invoke(this) }
        // Send-now runs on IO, so this thread stays free to poll. The job returns only after the
        // row is marked sent below.
        poll { dao.getById(scheduled.id)!!.systemSmsId != null }
        dao.markSent(scheduled.id)
        now.await()
        assertEquals(`SendEvent$Sent`.INSTANCE, withTimeout(5_000) { vm.events.first() })

        vm.scheduleSend(address, "See you", at)
        // The first row is no longer SCHEDULED after being sent, so firstOrNull finds only the new
        // one.
        val second = withTimeout(5_000) { var row: MessageEntity? = null; while (row == null) { row = dao.scheduledRows(DeliveryStatus.SCHEDULED).firstOrNull(); delay(20) }; row }
        ConversationCancelScheduleJob(vm, second.id, null).invoke(vm.applicationScope)
        // Cancelling deletes the scheduled row.
        assertNull(dao.getById(second.id))
    }

    @Test
    fun theSimCyclesAndIsRememberedForTheThread() = runBlocking {
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Home").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setDisplayName("Work").buildSubscriptionInfo(),
        ))
        // Subscription 2 is remembered for this address before the view model is built, so it
        // starts on SIM 2.
        simChoices.remember(address, 2)
        stored("hello", 1_000L)
        val vm = viewModel(1L)
        vm.loaded()
        assertEquals(2, vm.chosenSim.value)
        // The tag names the SIM by its number, not its display name.
        assertEquals("SIM 2", vm.simTagFor(2))
        // Cycling from subscription 2 wraps to the Home SIM, and the callback returns its
        // SimUiState.
        val home = CycleSimOrExitCallback(vm, 0).invoke() as app.talrafen.ui.components.SimUiState
        assertEquals(listOf(1, "Home"), listOf(home.slot, home.operatorName))
        // The new choice is saved for the address, replacing 2 with 1.
        poll { simChoices.rememberedFor(address) == 1 }
    }
}
