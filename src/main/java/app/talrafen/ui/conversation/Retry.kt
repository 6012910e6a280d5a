package app.talrafen.ui.conversation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Re-sends a failed message: as MMS when it has attachments, otherwise as SMS. On success the
 * message is resolved; if anything throws, a [SendEvent.Failed] is emitted instead.
 */
fun ConversationViewModel.retry(messageId: Long) {
    viewModelScope.launch {
        try {
            // Any stored attachment row routes the retry through MMS; none means SMS.
            val isMms = attachmentDao.forMessageOnce(messageId).isNotEmpty()
            if (isMms) mmsSender.resend(messageId)
            else smsSender.resend(messageId)
        } catch (e: Exception) {
            sendEvents.send(`SendEvent$Failed`(messageId))
            // Skips resolve, so a message is resolved only after a resend that did not throw.
            return@launch
        }
        resolve(messageId)
    }
}
