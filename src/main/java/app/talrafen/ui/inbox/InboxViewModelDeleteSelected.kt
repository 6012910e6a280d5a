/*
 * Stages threads for undoable delete; a Deleted undo event follows only if any were staged.
 */
package app.talrafen.ui.inbox

import app.talrafen.ui.common.`UndoUiEvent$Deleted`

suspend fun InboxViewModel.deleteSelected(ids: List<Long>) {
    val staged = undoManager.stageDeleteThreads(ids)
    if (staged > 0) undoEvents.send(`UndoUiEvent$Deleted`(staged))
}
