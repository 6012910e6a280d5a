/*
 * Stages one message for undoable delete; a Deleted undo event is sent only if it was staged.
 */
package app.talrafen.ui.inbox

import app.talrafen.ui.common.`UndoUiEvent$Deleted`

suspend fun InboxViewModel.delete(messageId: Long) {
    val staged = undoManager.stageDeleteMessages(listOf(messageId))
    if (staged > 0) undoEvents.send(`UndoUiEvent$Deleted`(staged))
}
