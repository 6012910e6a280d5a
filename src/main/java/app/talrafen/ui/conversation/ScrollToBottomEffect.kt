package app.talrafen.ui.conversation

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToBottomEffect(
    viewModel: ConversationViewModel,
    listState: LazyListState,
) {
    // Each emission from the VM scrolls the list to the newest message.
    viewModel.scrollToBottom.collect {
        // Index 0 is the newest message; an empty list is not scrolled.
        if (listState.layoutInfo.totalItemsCount > 0) {
            listState.animateScrollToItem(index = 0)
        }
    }
}
