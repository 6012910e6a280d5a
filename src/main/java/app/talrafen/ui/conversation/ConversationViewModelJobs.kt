package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState
import app.talrafen.mms.StagedAttachment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the reply the composer held: as MMS with its attachments, else as SMS, on the chosen SIM;
 * the list scrolls to it and its result is reported (see [ConversationViewModel.resolve]).
 */
class `ConversationViewModel$send$1`(
    private val attachments: List<StagedAttachment>,
    private val viewModel: ConversationViewModel,
    private val address: String,
    private val body: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val sim = chosenSim.value
        val id = if (attachments.isEmpty()) smsSender.send(body, address, sim) else mmsSender.send(address, body, attachments, sim)
        scrollToBottomSignal.trySend(Unit)
        resolve(id)
    }
}

/** Deletes the messages the selection held, with undo; the launch site has already ended the selection. */
class `ConversationViewModel$deleteSelected$1`(
    private val viewModel: ConversationViewModel,
    private val ids: List<Long>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSelected(ids)
}

/** Remembers the SIM just chosen for the thread's address. */
class `ConversationViewModel$cycleSim$1`(
    private val viewModel: ConversationViewModel,
    private val address: String,
    private val next: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cycleSimFor(address, next)
}

class `ConversationViewModel$selectAll$1`(private val viewModel: ConversationViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectAll()
}

/** The failed-message dialog's delete, and a message's own delete: with undo. */
class ConversationDeleteJob(private val viewModel: ConversationViewModel, private val messageId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteMessage(messageId)
}

class ConversationRetryJob(private val viewModel: ConversationViewModel, private val messageId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retry(messageId)
}

/** Sends a scheduled message at once; its result is reported as a reply's is. */
class ConversationSendScheduledNowJob(private val viewModel: ConversationViewModel, private val messageId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.messageScheduler.sendNow(messageId)) viewModel.resolve(messageId)
    }
}

class ConversationRetryMmsDownloadJob(private val viewModel: ConversationViewModel, private val messageId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retryMmsDownload(messageId)
}

class ConversationCancelScheduleJob(private val viewModel: ConversationViewModel, private val messageId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelScheduleOnIo(messageId)
}

class ConversationScheduleSendJob(
    private val viewModel: ConversationViewModel,
    private val address: String,
    private val body: String,
    private val scheduledAtMs: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.scheduleSend(address, body, scheduledAtMs)
}

class ConversationEditScheduleJob(
    private val viewModel: ConversationViewModel,
    private val messageId: Long,
    private val scheduledAtMs: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.editScheduleOnIo(messageId, scheduledAtMs)
}

/** The copied-OTP note on releases whose system shows none. */
class ConversationScreenCopyOtpJob(private val snackbarHostState: SnackbarHostState, private val message: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
