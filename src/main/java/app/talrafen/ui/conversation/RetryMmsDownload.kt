package app.talrafen.ui.conversation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Retries downloading an incoming MMS that has not been fetched yet.
 */
fun ConversationViewModel.retryMmsDownload(messageId: Long) {
    // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    viewModelScope.launch { mmsInbound.retry(messageId) }
}
