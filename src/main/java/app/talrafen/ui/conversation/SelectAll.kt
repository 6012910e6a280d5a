package app.talrafen.ui.conversation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** "Select all": selects every message in the thread. */
fun ConversationViewModel.selectAll() {
    viewModelScope.launch {
        // Ids come from the repository, then merge into the current selection atomically.
        val all = messageRepository.idsInThread(threadId)
        selectionState.update { it.withAll(all) }
    }
}
