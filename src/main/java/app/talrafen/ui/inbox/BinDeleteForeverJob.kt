package app.talrafen.ui.inbox

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes one binned message for good, launched on the view model's IO dispatcher; the
 * completion the launch site passes (null) is not used.
 */
class BinDeleteForeverJob(private val viewModel: BinViewModel, private val id: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteForever(id)
}
