package app.talrafen.ui.inbox

import kotlinx.coroutines.CoroutineScope

class InboxViewModelToggleReadSelected(
    val viewModel: InboxViewModel,
    val ids: List<Long>,
) : suspend (CoroutineScope) -> Unit {
    /** Массовое прочитать/непрочитать выделенных тредов. */
    override suspend fun invoke(scope: CoroutineScope) {
        val unreadCount = viewModel.messageRepository.unreadCountInThreads(ids)
        // Marks all read if any is unread, e.g. 1 of 5; marks all unread only when none are.
        viewModel.messageRepository.setReadForThreads(ids, unreadCount > 0)
    }
}
