package app.talrafen.ui.alerts

import androidx.compose.material3.SnackbarHostState
import app.talrafen.data.db.ReminderEntity
import app.talrafen.ui.finance.MessageRef
import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class OpenReminderCoroutine(
    val viewModel: AlertsViewModel,
    val reminder: ReminderEntity,
    val onOpenMessage: (Long, Long) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val sourceDeletedMessage: String,
) : suspend (CoroutineScope) -> Unit {

    /** As compiled callers build it: the navigate callback untyped and the coroutine's completion last (null). */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: AlertsViewModel, reminder: ReminderEntity, onNavigate: (Any?, Any?) -> Unit, snackbarHostState: SnackbarHostState, sourceDeletedMessage: String, completion: Continuation<*>?) :
        this(viewModel, reminder, onNavigate as (Long, Long) -> Unit, snackbarHostState, sourceDeletedMessage)

    override suspend fun invoke(scope: CoroutineScope) {
        // Opens the reminder's source message, or reports that it no longer exists.
        val ref: MessageRef? = viewModel.sourceMessageFor(reminder.rawSmsId)
        if (ref != null) {
            onOpenMessage(ref.threadId, ref.messageId)
        } else {
            // showSnackbar suspends until the snackbar is dismissed or times out, so this
            // coroutine stays active until then.
            snackbarHostState.showSnackbar(sourceDeletedMessage)
        }
    }
}
