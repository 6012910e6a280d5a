package app.talrafen.ui.conversation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.talrafen.data.db.AttachmentDao
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.mms.StagedAttachment
import app.talrafen.sms.ContactsSource
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.SenderRepliability
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SimInfo
import app.talrafen.sms.SmsSender
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.UndoUiEvent
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.composemsg.simUiStateOf
import app.talrafen.ui.inbox.conversationPaging
import app.talrafen.ui.inbox.resolveSenderDisplay
import app.talrafen.work.MessageScheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * One thread: its messages a page at a time, the reply (draft, attachments, SIM) and its send with
 * the sent / not-sent feedback, retry, delete with undo, scheduled messages, selection, and the
 * message a notification pointed at.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ConversationViewModel(
    val savedStateHandle: SavedStateHandle,
    val messageRepository: MessageRepository,
    val undoManager: UndoManager,
    val senderIdStore: SenderIdStore,
    val contactsSource: ContactsSource,
    val smsSender: SmsSender,
    val mmsSender: MmsSender,
    val attachmentStager: OutgoingAttachmentStager,
    val sentMessageWatcher: SentMessageWatcher,
    val subscriptionSource: DeviceSubscriptionSource,
    val simChoiceStore: SimChoiceStore,
    val messageScheduler: MessageScheduler,
    val scheduleTipGate: ScheduleTipGate,
    val attachmentDao: AttachmentDao,
    val mmsInbound: MmsInbound,
    val settings: SettingsRepository,
    val json: Json,
    val appContext: Context,
    val applicationScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The thread of the conversation route. */
    val threadId: Long = savedStateHandle.get<Long>(ARG_THREAD_ID) ?: 0L

    /** The message a notification opened the thread at; null when none was named. */
    val highlightTarget: Long? = savedStateHandle.get<Long>(ARG_MESSAGE_ID)?.takeIf { it > 0L }

    val selectionState = MutableStateFlow(SelectionState())

    private val prefs = settings as SettingsRepositoryImpl

    private val header = MutableStateFlow<ConversationUiState?>(null)

    val uiState: StateFlow<ConversationUiState> = combine(
        header,
        prefs.showRichAvatars,
        prefs.showTransactionDetails,
    ) { loaded, richAvatars, details ->
        (loaded ?: EMPTY).copy(richAvatars = richAvatars, showTransactionDetails = details)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EMPTY)

    var activeSims: List<SimInfo> = emptyList()
    val chosenSim = MutableStateFlow<Int?>(null)
    val simUi = MutableStateFlow(SimUiState())

    /** Messages carry a SIM tag once more than one SIM is in play (see [loadSimState]). */
    var simTagsEnabled = false

    /** Who the replies go to: the sender of the thread's latest message. */
    var recipientAddress = ""

    val undoEvents = Channel<UndoUiEvent>(Channel.BUFFERED)
    val undoEventFlow: Flow<UndoUiEvent> = undoEvents.receiveAsFlow()

    val sendEvents = Channel<SendEvent>(Channel.BUFFERED)
    val events: Flow<SendEvent> = sendEvents.receiveAsFlow()

    val scrollToBottomSignal = Channel<Unit>(Channel.CONFLATED)
    val scrollToBottom: Flow<Unit> = scrollToBottomSignal.receiveAsFlow()

    /** Whether the schedule tip had been shown before this thread was opened; known once the thread is loaded. */
    private val tipShownBefore = CompletableDeferred<Boolean>()

    /** Once: after the first message ever is scheduled from here (the tip's flag turns on meanwhile). */
    val scheduleTipFlow: Flow<Unit> = prefs.scheduleSendTipShown.filter { it && !tipShownBefore.await() }.take(1).map { }

    val composerAttachments = ComposerAttachments(attachmentStager, appContext, viewModelScope, ioDispatcher)

    val conversationDraft = ConversationDraft(messageRepository, threadId, viewModelScope, ioDispatcher)

    /** The thread's messages, newest first, starting where the highlighted message is. */
    val pagedItems: Flow<PagingData<ConversationItem>> = flow<Any?> { pagedItemsInto(this) }
        .flatMapLatest { key -> conversationPaging(key as Int?) }
        .map { data -> data.map { toConversationItem(it) } }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch(ioDispatcher) {
            tipShownBefore.complete(prefs.scheduleSendTipShown.first())
            loadSimState()
            val address = recipientAddress
            val display = resolveSenderDisplay(address, senderIdStore, contactsSource)
            header.value = ConversationUiState(
                title = display.name,
                address = address,
                photoUri = display.photoUri,
                isKnownSender = display.isKnownSender,
                contactLookupUri = display.contactLookupUri,
                glyph = BrandGlyph.NONE,
                richAvatars = false,
                repliable = SenderRepliability.isDialableNumber(address),
                showTransactionDetails = false,
                loaded = true,
            )
        }
    }

    /** Where paging starts: at the highlighted message, or at the newest (null). */
    suspend fun initialPosition(): Int? = highlightTarget?.let {
        (messageRepository as MessageRepositoryImpl).database.messageDao().countNewerInThread(it, threadId)
    }

    fun setDraft(text: String) {
        conversationDraft.draftText.value = text
    }

    fun addAttachment(uri: Uri) = composerAttachments.add(uri)

    fun removeAttachment(attachment: StagedAttachment) = composerAttachments.remove(attachment)

    fun exitSelection() {
        selectionState.value = SelectionState()
    }

    /** The selection bar's copy and share: the selected bodies, joined as [selectedText] joins them. */
    fun selectedText(onReady: (String) -> Unit) = selectedText(selectionState.value.selected.toList(), onReady)

    fun refreshSimUi() {
        simUi.value = simUiStateOf(activeSims, chosenSim.value)
    }

    /** "SIM n" for a message's subscription while SIM tags are on; null otherwise. */
    fun simTagFor(subscriptionId: Int?): String? {
        if (!simTagsEnabled || subscriptionId == null) return null
        val sim = activeSims.firstOrNull { it.subscriptionId == subscriptionId } ?: return null
        return "SIM ${sim.slotIndex + 1}"
    }

    /** Waits for a sent message's result and reports it: Sent, or Failed with its id for the retry. */
    suspend fun resolve(messageId: Long) {
        val status = sentMessageWatcher.await(messageId, ConversationViewModelCompanion.SEND_RESULT_WINDOW_MS)
        sendEvents.send(if (status == SendStatus.FAILED) `SendEvent$Failed`(messageId) else `SendEvent$Sent`.INSTANCE)
    }

    suspend fun undo(): Boolean = undoManager.undo()

    companion object {
        const val ARG_THREAD_ID = "threadId"
        const val ARG_MESSAGE_ID = "messageId"

        private val EMPTY = ConversationUiState("", "", null, false, null, BrandGlyph.NONE, false, false, false, false)
    }
}
