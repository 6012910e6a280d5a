package app.talrafen.ui.inbox

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Unarchives the threads the selection held; the launch site has already ended the selection. */
class `ArchivedViewModel$unarchiveSelected$1`(
    private val viewModel: ArchivedViewModel,
    private val threadIds: List<Long>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.unarchiveSelected(threadIds)
}

class `ArchivedViewModel$selectAll$1`(private val viewModel: ArchivedViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectAll()
}
