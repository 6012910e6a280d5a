/*
 * Keeps the recycle bin's state for its screen. A Room invalidation flow on the messages table
 * rebuilds the bin list on the IO dispatcher each time it fires. Restore, delete-forever and empty
 * all write through the message repository, and those writes fire that flow again. Restore
 * outcomes reach the screen as one-shot events.
 */
package app.talrafen.ui.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The recycle bin: the deleted messages, restoring them, deleting them for good, emptying it. */
class BinViewModel(
    val messageRepository: MessageRepository,
    val senderIdStore: SenderIdStore,
    val contactsSource: ContactsSource,
    val settings: SettingsRepository,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The cast requires the injected repository to be a MessageRepositoryImpl; any other
     * implementation throws when the view model is built.
     */
    private val database = (messageRepository as MessageRepositoryImpl).database

    /**
     * Buffered, so events sent while no screen collects wait for one; receiveAsFlow hands each
     * event to a single collector only.
     */
    private val eventChannel = Channel<BinEvent>(Channel.BUFFERED)
    val events: Flow<BinEvent> = eventChannel.receiveAsFlow()

    /** Read again after every write to the messages table. */
    val uiState: StateFlow<BinUiState> = database.invalidationTracker.createFlow("messages")
        .map { BinUiState(binnedItems(), loaded = true) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, BinUiState())

    private suspend fun binnedItems(): List<InboxItem> {
        val dao = database.messageDao()
        // Ids with no row are dropped. Rows sort by deletion time, newest first: deletedAt 300,
        // 100, 200 list as 300, 200, 100.
        return messageRepository.binnedIds().mapNotNull { dao.getById(it) }
            .sortedByDescending { it.deletedAt }
            .map { inboxItemOf(it, resolveSenderDisplay(it.sender, senderIdStore, contactsSource), null, false) }
    }

    /**
     * Puts the message back; Restored when the phone's SMS store got it back too, RestoredAppOnly
     * when it is back in the app only.
     */
    fun restore(id: Long) {
        viewModelScope.launch(ioDispatcher) {
            val result = messageRepository.restoreFromBin(listOf(id))
            // Sends nothing when no message was restored; restored 1 with reinserted 0 sends
            // RestoredAppOnly.
            if (result.restored > 0) eventChannel.send(if (result.reinserted > 0) `BinEvent$Restored`.INSTANCE else `BinEvent$RestoredAppOnly`.INSTANCE)
        }
    }

    /**
     * Suspends in the caller's coroutine; unlike restore and emptyBin, it launches nothing itself.
     */
    suspend fun deleteForever(id: Long) = messageRepository.deleteForever(listOf(id))

    fun emptyBin() {
        // No event follows; the screen learns of the change only through the invalidation flow.
        viewModelScope.launch(ioDispatcher) { messageRepository.emptyBin() }
    }
}
