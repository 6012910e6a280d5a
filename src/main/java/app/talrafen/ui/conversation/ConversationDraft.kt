package app.talrafen.ui.conversation

import app.talrafen.data.repository.MessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch

/**
 * The reply being written in a thread. It starts from the thread's saved draft and is kept as the
 * draft while it changes; emptied (sent or cleared), the draft is dropped.
 */
class ConversationDraft(
    private val repository: MessageRepository,
    private val threadId: Long,
    scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) {
    val draftText = MutableStateFlow("")
    val text: StateFlow<String> = draftText

    init {
        scope.launch(ioDispatcher) {
            val saved = repository.draftFor(threadId).orEmpty()
            // Text typed before the saved draft came back wins over it.
            draftText.compareAndSet("", saved)
            draftText.dropWhile { it == saved }.collectLatest { repository.saveDraft(threadId, it) }
        }
    }
}
