package app.talrafen.ui.inbox

import kotlinx.coroutines.CoroutineScope

/** Blocks [sender] for the inbox's block action; the continuation argument is not used. */
class InboxViewModelBlock1(
    val model: InboxViewModel,
    val sender: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.block(sender)
}
