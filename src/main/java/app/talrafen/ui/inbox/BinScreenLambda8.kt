/*
 * Runs the action behind a confirmation dialog: it clears confirmState and then launches one
 * view-model job for id, with classId choosing the job. Case 0 deletes a bin item forever on a
 * BinViewModel. Cases 1 and 3 both launch ConversationDeleteJob, 2 retries, 4 sends a scheduled
 * message now, and 5 retries an MMS download. Any other value cancels a schedule.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.ui.conversation.ConversationCancelScheduleJob
import app.talrafen.ui.conversation.ConversationDeleteJob
import app.talrafen.ui.conversation.ConversationRetryJob
import app.talrafen.ui.conversation.ConversationRetryMmsDownloadJob
import app.talrafen.ui.conversation.ConversationSendScheduledNowJob
import app.talrafen.ui.conversation.ConversationViewModel
import kotlinx.coroutines.launch

/**
 * viewModel is cast inside each case, so classId 0 needs a BinViewModel and every other classId
 * needs a ConversationViewModel, or the cast throws.
 */
class BinScreenLambda8(
    val viewModel: ViewModel,
    val id: Long,
    val confirmState: MutableState<Long?>,
    val classId: Int,
) : Function0<Unit> {
    // Each action first dismisses its confirmation, then runs on the view model's IO dispatcher
    override fun invoke() {
        when (classId) {
            0 -> {
                // Clearing before the launch closes the dialog right away, while the job itself
                // finishes later on ioDispatcher.
                confirmState.value = null
                val model = viewModel as BinViewModel
                model.viewModelScope.launch(model.ioDispatcher, block = BinDeleteForeverJob(model, id, null))
            }
            1 -> {
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                model.viewModelScope.launch(model.ioDispatcher, block = ConversationDeleteJob(model, id, null))
            }
            2 -> {
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                // An id of -1 launches no retry, though the confirmation is still cleared above.
                if (id != -1L) {
                    model.viewModelScope.launch(model.ioDispatcher, block = ConversationRetryJob(model, id, null))
                }
            }
            3 -> {
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                model.viewModelScope.launch(model.ioDispatcher, block = ConversationDeleteJob(model, id, null))
            }
            4 -> {
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                model.viewModelScope.launch(
                    model.ioDispatcher,
                    block = ConversationSendScheduledNowJob(model, id, null),
                )
            }
            5 -> {
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                model.viewModelScope.launch(
                    model.ioDispatcher,
                    block = ConversationRetryMmsDownloadJob(model, id, null),
                )
            }
            else -> {
                // Any classId above 5, not just 6, reaches this cancel path.
                confirmState.value = null
                val model = viewModel as ConversationViewModel
                model.viewModelScope.launch(
                    model.ioDispatcher,
                    block = ConversationCancelScheduleJob(model, id, null),
                )
            }
        }
    }
}
