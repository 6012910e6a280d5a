package app.talrafen.ui.composemsg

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
import app.talrafen.work.MessageScheduler
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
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

/** A new message: the recipient with contact suggestions, the SIM it goes out on, and the send. */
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

    val state = MutableStateFlow(ComposeUiState())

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
    }

    fun onRecipientChange(text: String) {
        state.update { it.copy(recipient = text) }
        recipientQuery.value = text
    }

    fun onBodyChange(text: String) = state.update { it.copy(body = text) }

    /** Picks the contact's number and the SIM last used for it. */
    fun selectSuggestion(suggestion: ContactSuggestion) {
        state.update { it.copy(recipient = suggestion.number, picked = suggestion) }
        recipientQuery.value = ""
        simRefreshJob?.cancel()
        val token = simGeneration.incrementAndGet()
        simRefreshJob = viewModelScope.launch(ioDispatcher) {
            val sim = SimSelector.choose(activeSims, simChoiceStore.rememberedFor(suggestion.number), null, SubscriptionManager.getDefaultSmsSubscriptionId())
            if (simGeneration.get() == token) {
                chosenSim.value = sim
                refreshSimUi()
            }
        }
    }

    fun refreshSimUi() {
        val sim = activeSims.firstOrNull { it.subscriptionId == chosenSim.value }
        simUi.value = if (sim == null) SimUiState()
        else SimUiState(activeSims.size > 1, sim.slotIndex, activeSims.size, sim.displayName, sim.iconTint)
    }

    /** Switches to the next SIM and remembers it for the recipient; null when there is no other SIM. */
    fun cycleSim(): SimUiState? {
        simRefreshJob?.cancel()
        simGeneration.incrementAndGet()
        val next = SimSelector.next(activeSims, chosenSim.value) ?: return null
        chosenSim.value = next
        refreshSimUi()
        val to = state.value.recipient.trim()
        if (to.isNotBlank()) viewModelScope.launch(ioDispatcher) { simChoiceStore.remember(to, next) }
        return simUi.value
    }

    /** Sends the body to the recipient on the chosen SIM; nothing without both, or while a send runs. */
    fun send() {
        val current = state.value
        val address = (current.picked?.number ?: current.recipient).trim()
        val body = current.body.trim()
        if (address.isEmpty() || body.isEmpty() || current.sending) return
        state.update { it.copy(sending = true) }
        viewModelScope.launch(ioDispatcher) {
            val id = smsSender.send(body, address, chosenSim.value)
            val threadId = messageDao.getById(id)?.threadId
            state.update { it.copy(body = "", sending = false, sentThreadId = threadId) }
        }
    }

    companion object {
        const val SUGGESTION_LIMIT = 8
    }
}
