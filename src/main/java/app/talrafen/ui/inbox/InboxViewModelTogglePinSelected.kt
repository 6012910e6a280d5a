package app.talrafen.ui.inbox

import kotlinx.coroutines.CoroutineScope

class InboxViewModelTogglePinSelected(
    val viewModel: InboxViewModel,
    val ids: List<Long>,
) : suspend (CoroutineScope) -> Unit {
    /** Массовое (открепить/закрепить) выделение тредов целиком. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Pins all unless every one is already pinned: 2 of 3 pinned pins all, and 3 of 3 unpins
        // all.
        val pinnedCount = viewModel.messageRepository.pinnedCountInThreads(ids)
        viewModel.messageRepository.setPinned(ids, pinnedCount < ids.size)
    }
}
