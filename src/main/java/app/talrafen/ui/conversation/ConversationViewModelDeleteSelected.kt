/*
 * Stages selected messages for deletion via undoManager; emits Deleted only when any staged.
 */
package app.talrafen.ui.conversation

import app.talrafen.ui.common.`UndoUiEvent$Deleted`

internal suspend fun ConversationViewModel.deleteSelected(ids: List<Long>) {
    val n = undoManager.stageDeleteMessages(ids)
    if (n > 0) undoEvents.send(`UndoUiEvent$Deleted`(n))
}
