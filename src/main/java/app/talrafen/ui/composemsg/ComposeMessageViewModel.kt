package app.talrafen.ui.composemsg

import android.net.Uri
import android.telephony.SubscriptionManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.db.MessageDao
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SimInfo
import app.talrafen.sms.SimSelector
import app.talrafen.sms.SmsSender
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.conversation.ComposerAttachments
import app.talrafen.work.MessageScheduler
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A new message: the recipient with contact suggestions, the body and attachments (prefilled from
 * the compose route), the SIM it goes out on, and the send, now or scheduled.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ComposeMessageViewModel(
    val savedStateHandle: SavedStateHandle,
    val smsSender: SmsSender,
    val mmsSender: MmsSender,
    val attachmentStager: OutgoingAttachmentStager,
    val messageDao: MessageDao,
    val settings: SettingsRepository,
    val contactSuggestions: ContactSuggestions,
    val subscriptionSource: DeviceSubscriptionSource,
    val simChoiceStore: SimChoiceStore,
    val messageScheduler: MessageScheduler,
    val scheduleTipGate: ScheduleTipGate,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val state = MutableStateFlow(
        ComposeUiState(recipient = savedStateHandle.get<String>("recipient").orEmpty(), body = savedStateHandle.get<String>("body").orEmpty()),
    )

    /** The picked contact, if any; the SIM lookup ([ComposeMessageViewModel$applySelection$1]) follows it. */
    val currentSelection: ContactSuggestion?
        get() = state.value.picked

    val composerAttachments = ComposerAttachments(attachmentStager, subscriptionSource.context, viewModelScope, ioDispatcher)

    /** What the recipient field holds while no contact is picked; empty once one is. */
    val recipientQuery = MutableStateFlow("")

    val suggestions: StateFlow<List<ContactSuggestion>> = recipientQuery
        .mapLatest { contactSuggestions.search(it, SUGGESTION_LIMIT) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val activeSims: List<SimInfo> = subscriptionSource.activeSims()
    val chosenSim = MutableStateFlow(SimSelector.choose(activeSims, null, null, SubscriptionManager.getDefaultSmsSubscriptionId()))
    val simUi = MutableStateFlow(SimUiState())

    /** The running SIM lookup; a newer selection or cycle cancels it, and its [simGeneration] token goes stale. */
    var simRefreshJob: Job? = null
    val simGeneration = AtomicInteger()

    init {
        refreshSimUi()
        savedStateHandle.get<String>("imageUri")?.takeIf { it.isNotBlank() }?.let { composerAttachments.add(Uri.parse(it)) }
    }

    fun onRecipientChange(text: String) {
        state.update { it.copy(recipient = text) }
        recipientQuery.value = text
    }

    fun onBodyChange(text: String) = state.update { it.copy(body = text) }

    /** Picks the contact's number and the SIM last used for it. */
    fun selectSuggestion(suggestion: ContactSuggestion) {
        state.update { it.copy(recipient = suggestion.number, picked = suggestion) }
        applySelection()
    }

    /** "Change recipient": drops the picked contact, and the SIM goes back to the default. */
    fun clearSelection() {
        state.update { it.copy("", null) }
        applySelection()
    }

    private fun applySelection() {
        recipientQuery.value = ""
        simRefreshJob?.cancel()
        val token = simGeneration.incrementAndGet()
        simRefreshJob = viewModelScope.launch(ioDispatcher, block = `ComposeMessageViewModel$applySelection$1`(this, token, null))
    }

    fun refreshSimUi() {
        simUi.value = simUiStateOf(activeSims, chosenSim.value)
    }

    /** Switches to the next SIM and remembers it for the recipient; null when there is no other SIM. */
    fun cycleSim(): SimUiState? {
        simRefreshJob?.cancel()
        simGeneration.incrementAndGet()
        val next = SimSelector.next(activeSims, chosenSim.value) ?: return null
        chosenSim.value = next
        refreshSimUi()
        val to = state.value.recipient.trim()
        if (to.isNotBlank()) viewModelScope.launch(ioDispatcher, block = `ComposeMessageViewModel$cycleSim$1`(this, to, next, null))
        return simUi.value
    }

    fun addAttachment(uri: Uri) = composerAttachments.add(uri)

    /**
     * Sends the body to the recipient on the chosen SIM, as MMS when attachments are staged;
     * nothing without a recipient and a body or attachment, or while a send runs.
     */
    fun send() {
        val current = state.value
        val address = (current.picked?.number ?: current.recipient).trim()
        val body = current.body.trim()
        val attachments = composerAttachments.attachments.value
        if (address.isEmpty() || (body.isEmpty() && attachments.isEmpty()) || current.sending) return
        state.update { it.copy(sending = true) }
        val staged = composerAttachments.consume()
        viewModelScope.launch(ioDispatcher) {
            val sim = chosenSim.value
            val id = if (staged.isEmpty()) smsSender.send(body, address, sim) else mmsSender.send(address, body, staged, sim)
            sent(messageDao.getById(id)?.threadId)
        }
    }

    /** Schedules the body for [scheduledAtMs] on the chosen SIM; an SMS only, so not with attachments. */
    fun schedule(scheduledAtMs: Long) {
        val current = state.value
        val address = (current.picked?.number ?: current.recipient).trim()
        val body = current.body.trim()
        if (address.isEmpty() || body.isEmpty() || composerAttachments.attachments.value.isNotEmpty() || current.sending) return
        state.update { it.copy(sending = true) }
        viewModelScope.launch(ioDispatcher) {
            val id = messageScheduler.schedule(body, address, scheduledAtMs, chosenSim.value)
            scheduleTipGate.markShown()
            sent(messageDao.getById(id)?.threadId)
        }
    }

    private fun sent(threadId: Long?) = state.update { it.copy(body = "", sending = false, sentThreadId = threadId) }

    companion object {
        const val SUGGESTION_LIMIT = 8
    }
}

/** The SIM shown beside a composer: its slot (counted from 1), operator and tint; hidden with one SIM. */
internal fun simUiStateOf(activeSims: List<SimInfo>, chosen: Int?): SimUiState {
    val sim = activeSims.firstOrNull { it.subscriptionId == chosen } ?: return SimUiState()
    return SimUiState(activeSims.size > 1, sim.slotIndex + 1, activeSims.size, sim.displayName, sim.iconTint)
}

/** Looks up the SIM for the picked contact; a newer selection or cycle makes its [token] stale. */
class `ComposeMessageViewModel$applySelection$1`(
    private val viewModel: ComposeMessageViewModel,
    private val token: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val remembered = currentSelection?.let { simChoiceStore.rememberedFor(it.number) }
        val sim = SimSelector.choose(activeSims, remembered, null, SubscriptionManager.getDefaultSmsSubscriptionId())
        if (simGeneration.get() == token) {
            chosenSim.value = sim
            refreshSimUi()
        }
    }
}

/** Remembers the SIM just chosen for the recipient. */
class `ComposeMessageViewModel$cycleSim$1`(
    private val viewModel: ComposeMessageViewModel,
    private val address: String,
    private val next: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.simChoiceStore.remember(address, next)
}
