/*
 * Stages one message for deletion via undoManager, reporting the count only when nonzero.
 */
package app.talrafen.ui.conversation

import app.talrafen.ui.common.`UndoUiEvent$Deleted`

internal suspend fun ConversationViewModel.deleteMessage(messageId: Long) {
    val n = undoManager.stageDeleteMessages(listOf(messageId))
    if (n > 0) undoEvents.send(`UndoUiEvent$Deleted`(n))
}
