/*
 * Builds the inbox screen's single state stream by combining the category and unread filter,
 * per-thread unread counts, the newest unhandled OTP, display preferences and any running re-sort
 * into one eagerly shared InboxUiState. The OTP query restarts whenever the handled OTP id in
 * settings changes. Bulk actions first copy and clear the selection on the caller's thread, then
 * run the work on the IO dispatcher. Undo events go through a buffered channel read as a flow, and
 * undo itself is left to the undo manager.
 */
package app.talrafen.ui.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.talrafen.data.db.OtpEventOutcome
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.common.UndoUiEvent
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SenderDisplay
import app.talrafen.work.CatchUpSyncScheduler
import app.talrafen.work.RecategorizeWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The inbox: threads by category and unread, selection, archive and delete with undo, pin, read, block, the OTP banner. */
class InboxViewModel(
    val messageRepository: MessageRepository,
    val undoManager: UndoManager,
    val senderBlocker: SenderBlocker,
    val senderIdStore: SenderIdStore,
    val contactsSource: ContactsSource,
    val settings: SettingsRepository,
    val catchUpSyncScheduler: CatchUpSyncScheduler,
    val workManager: WorkManager,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The inbox's swipe, avatar, OTP and pill preferences. */
    data class Chrome(
        val richAvatars: Boolean,
        val otpDisplaySize: OtpDisplaySize,
        val swipeStart: SwipeAction,
        val swipeEnd: SwipeAction,
        val pillOrder: List<String>,
        val swipeDeadZone: SwipeDeadZone,
    )

    /**
     * Starts with no category and unread-only off; toggleUnread and selectCategory each replace
     * one field and keep the other, so selecting BANKING while unread-only is on gives (BANKING,
     * true).
     */
    val filter = MutableStateFlow(InboxFilterState(null, false))

    // The inbox opens on the default filter chosen in settings.
    init { viewModelScope.launch { prefs.defaultInboxFilter.first()?.let(::selectCategory) } }

    val selectionState = MutableStateFlow(SelectionState())

    /**
     * Buffered, so sends need not wait for a collector; receiveAsFlow hands each event to only one
     * collector, and only once.
     */
    val undoEvents = Channel<UndoUiEvent>(Channel.BUFFERED)
    val undoEventFlow: Flow<UndoUiEvent> = undoEvents.receiveAsFlow()

    /**
     * Requires settings to be a SettingsRepositoryImpl, since the cast runs on every access and
     * any other implementation fails there.
     */
    private val prefs get() = settings as SettingsRepositoryImpl

    /** The inbox's swipe, avatar, OTP size and pill order settings. */
    private val chrome: Flow<Chrome> = combine(
        combine(prefs.showRichAvatars, prefs.otpDisplaySize, prefs.swipeActionStart, prefs.swipeActionEnd, prefs.inboxPillOrder) { rich, size, start, end, pills ->
            chrome(rich, size, start, end, pills.map { it.name })
        },
        prefs.swipeDeadZone,
    ) { chrome, zone -> chrome.copy(swipeDeadZone = zone) }

    /** The newest unhandled OTP of the last ten minutes: the banner's code, or null. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val latestOtp: Flow<LatestOtp?> = prefs.handledOtpMessageId
        .flatMapLatest { handled -> (messageRepository as MessageRepositoryImpl).database.messageDao().observeRecentOtps(handled, 20) }
        .map { recent -> LatestOtpLambda(this)(recent, System.currentTimeMillis() - 10L * 60_000L) }

    /** The re-sort's progress while it runs. */
    private val sortingBanner: Flow<SortingBanner?> = workManager.getWorkInfosForUniqueWorkFlow(RecategorizeWorker.WORK_NAME).map { infos ->
        infos.firstOrNull { it.state == WorkInfo.State.RUNNING }?.progress?.let {
            // Uses only the first RUNNING work info, and reads a missing key as 0. When nothing is
            // running the flow emits null, which hides the banner.
            SortingBanner(it.getInt(RecategorizeWorker.KEY_PROCESSED, 0), it.getInt(RecategorizeWorker.KEY_TOTAL, 0))
        }
    }

    /**
     * Emits nothing combined until every source has emitted once, so the initial state shown here
     * stands until then. Eagerly starts collecting as soon as the view model is built. The total
     * unread count is the sum of the map's values, so counts of 3 and 2 give 5.
     */
    val uiState: StateFlow<InboxUiState> = combine(
        filter,
        (messageRepository as MessageRepositoryImpl).database.messageDao().observeUnreadThreadCounts(),
        latestOtp,
        chrome,
        sortingBanner,
    ) { filter, unread, otp, chrome, sorting ->
        InboxUiState(
            filter, unread, chrome.pillOrder, unread.values.sum(), otp, chrome.richAvatars, chrome.otpDisplaySize,
            chrome.swipeStart, chrome.swipeEnd, chrome.swipeDeadZone, sorting,
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        InboxUiState(filter.value, emptyMap(), emptyList(), 0, null, false, OtpDisplaySize.DEFAULT, SwipeAction.NONE, SwipeAction.NONE, SwipeDeadZone.DEFAULT, null),
    )

    /** Copying a code is logged as its OTP handled, so the banner does not show it again. */
    fun logOtpEvent(otp: LatestOtp, outcome: OtpEventOutcome) {
        // Whatever the outcome, this marks the message handled on the IO dispatcher, the same step
        // dismissBanner takes.
        viewModelScope.launch(ioDispatcher) { markOtpHandled(otp.messageId) }
    }

    fun toggleUnread() = filter.update { InboxFilterState(it.category, !it.unreadOnly) }

    fun selectCategory(category: Category?) = filter.update { InboxFilterState(category, it.unreadOnly) }

    fun exitSelection() {
        selectionState.value = SelectionState()
    }

    /** Takes the selection and ends it before the job runs on it. */
    private fun takeSelection(): List<Long> = selectionState.value.selected.toList().also { exitSelection() }

    fun archiveSelected() {
        // The ids are copied and the selection cleared before the job starts, so selection mode
        // ends at once and later taps cannot change the list the job works on.
        val ids = takeSelection()
        viewModelScope.launch(ioDispatcher) { archiveSelected(ids) }
    }

    fun deleteSelected() {
        val ids = takeSelection()
        viewModelScope.launch(ioDispatcher) { deleteSelected(ids) }
    }

    fun toggleReadSelected() {
        // takeSelection runs as the block is built, before the launch, which gives the same
        // copy-then-clear order as archiveSelected.
        viewModelScope.launch(ioDispatcher, block = InboxViewModelToggleReadSelected(this, takeSelection()))
    }

    fun togglePinSelected() {
        viewModelScope.launch(ioDispatcher, block = InboxViewModelTogglePinSelected(this, takeSelection()))
    }

    /**
     * coroutineScope makes this return only after the block and all its children finish, and it
     * runs on the caller's dispatcher, not ioDispatcher.
     */
    suspend fun togglePinSelected(ids: List<Long>) = coroutineScope(InboxViewModelTogglePinSelected(this, ids))

    /** A swiped row: archive takes its thread, delete its message, both with undo. */
    fun onSwipe(item: InboxItem, action: SwipeAction) {
        when (action) {
            // Goes through the same list path as a bulk archive, with a single thread id.
            SwipeAction.ARCHIVE -> viewModelScope.launch(ioDispatcher) { archiveSelected(listOf(item.message.threadId)) }
            SwipeAction.DELETE -> viewModelScope.launch(ioDispatcher) { delete(item.message.id) }
            // A swipe set to NONE does nothing.
            SwipeAction.NONE -> Unit
        }
    }

    /**
     * Always marks the message read, never unread.
     */
    fun markRead(item: InboxItem) = markRead(item.message.id, true)

    fun markRead(id: Long, read: Boolean) {
        viewModelScope.launch(ioDispatcher) { MarkReadAction(this@InboxViewModel, id, read)() }
    }

    /**
     * Suspends in the caller's context, while logOtpEvent and dismissBanner call it from their own
     * IO launches.
     */
    suspend fun markOtpHandled(messageId: Long) = MarkOtpHandledAction(this, messageId)()

    /** Dismissing the banner handles its OTP, so it does not come back. */
    fun dismissBanner(otp: LatestOtp) {
        viewModelScope.launch(ioDispatcher) { markOtpHandled(otp.messageId) }
    }

    fun onSmsRoleChecked(held: Boolean, newlyHeld: Boolean) {
        viewModelScope.launch(ioDispatcher) { OnSmsRoleCheckedAction(this@InboxViewModel, held, newlyHeld)() }
    }

    /**
     * Runs at once on the calling thread, with no dispatcher switch.
     */
    fun resolveDisplay(sender: String): SenderDisplay = resolveSenderDisplay(sender, senderIdStore, contactsSource)

    /**
     * Suspends until the undo manager finishes and passes back its result.
     */
    suspend fun undo(): Boolean = undoManager.undo()
}
