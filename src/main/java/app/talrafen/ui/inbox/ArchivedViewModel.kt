/*
 * Keeps the archived thread list and its selection for the archived screen. uiState reruns the
 * archived-threads query on the IO dispatcher after every invalidation of the messages, drafts or
 * thread_pins tables, and joins it with the rich-avatars setting. Until the first query it holds
 * an empty, not-loaded state. Bulk actions copy the selected ids, clear the selection, then launch
 * their work on the IO dispatcher. Deletes are staged in UndoManager and announced through
 * undoEvents.
 */
package app.talrafen.ui.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.common.UndoUiEvent
import app.talrafen.ui.common.`UndoUiEvent$Deleted`
import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The archived threads: opening, selecting, unarchiving, and deleting them with undo. */
class ArchivedViewModel(
    val messageRepository: MessageRepository,
    val undoManager: UndoManager,
    val senderIdStore: SenderIdStore,
    val contactsSource: ContactsSource,
    val settings: SettingsRepository,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Requires messageRepository to be a MessageRepositoryImpl; any other implementation fails
     * this cast when the view model is built.
     */
    private val database = (messageRepository as MessageRepositoryImpl).database

    val selectionState = MutableStateFlow(SelectionState())

    /**
     * The buffered channel lets deleteThreads send without waiting for the screen, and
     * receiveAsFlow hands each event to a single collector.
     */
    val undoEvents = Channel<UndoUiEvent>(Channel.BUFFERED)
    val undoEventFlow: Flow<UndoUiEvent> = undoEvents.receiveAsFlow()

    /** Read again after every write to the messages, drafts or pins tables. */
    val uiState: StateFlow<ArchivedUiState> = combine(
        database.invalidationTracker.createFlow("messages", "drafts", "thread_pins")
            .map { archivedItems() }.flowOn(ioDispatcher),
        (settings as SettingsRepositoryImpl).showRichAvatars,
    ) { items, richAvatars -> ArchivedUiState(items, richAvatars, loaded = true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ArchivedUiState(emptyList(), true, false))

    /**
     * A thread counts as pinned when its row has a pinnedAt value, and each sender's display name
     * is resolved row by row.
     */
    private suspend fun archivedItems(): List<InboxItem> = database.messageDao().archivedThreads().map { row ->
        inboxItemOf(row.message, resolveSenderDisplay(row.message.sender, senderIdStore, contactsSource), row.draftText, row.pinnedAt != null)
    }

    fun exitSelection() {
        selectionState.value = SelectionState()
    }

    /** Selects every archived thread; only while a selection is active. */
    suspend fun selectAll() {
        // Reads the list last emitted by uiState, so only threads already shown are passed to
        // withAll.
        val threadIds = uiState.value.items.map { it.message.threadId }
        selectionState.value = selectionState.value.withAll(threadIds)
    }

    /**
     * Reuses the list overload with a single id, on the IO dispatcher.
     */
    fun unarchive(threadId: Long) {
        viewModelScope.launch(ioDispatcher) { unarchiveSelected(listOf(threadId)) }
    }

    /** Unarchives the selected threads and ends the selection. */
    fun unarchiveSelected() {
        // The ids are copied before exitSelection resets the state; in the other order they would
        // be read from the reset state.
        val ids = selectionState.value.selected.toList()
        exitSelection()
        viewModelScope.launch(ioDispatcher, block = `ArchivedViewModel$unarchiveSelected$1`(this, ids, null))
    }

    suspend fun unarchiveSelected(threadIds: List<Long>) = messageRepository.setArchived(threadIds, false)

    /** Deletes the thread's messages after the undo window; the snackbar offers the undo. */
    fun delete(threadId: Long) {
        viewModelScope.launch(ioDispatcher) { deleteThreads(listOf(threadId)) }
    }

    fun deleteSelected() {
        val ids = selectionState.value.selected.toList()
        exitSelection()
        viewModelScope.launch(ioDispatcher) { deleteThreads(ids) }
    }

    /**
     * Staging returns how many threads were taken, and an event is sent only for a positive count:
     * deleting 3 threads sends Deleted(3), while 0 sends nothing.
     */
    private suspend fun deleteThreads(threadIds: List<Long>) {
        val staged = undoManager.stageDeleteThreads(threadIds)
        if (staged > 0) undoEvents.send(`UndoUiEvent$Deleted`(staged))
    }

    /**
     * Passes UndoManager's result through unchanged.
     */
    suspend fun undo(): Boolean = undoManager.undo()
}
