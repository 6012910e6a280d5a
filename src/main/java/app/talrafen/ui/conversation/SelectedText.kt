package app.talrafen.ui.conversation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The selection sheet's "Copy as text": joins the selected message bodies in order so a block of
 * conversation can be pasted elsewhere, then hands the text to [onReady].
 */
fun ConversationViewModel.selectedText(ids: List<Long>, onReady: (String) -> Unit) {
    viewModelScope.launch {
        // The repository read runs on ioDispatcher; onReady runs afterwards back on
        // viewModelScope's main dispatcher.
        val text = withContext(ioDispatcher) { selectedTextBody(ids) }
        onReady(text)
    }
}
