/*
 * Stages threads for undoable archive, then sends an Archived undo event only if any were staged.
 */
package app.talrafen.ui.inbox

import app.talrafen.ui.common.`UndoUiEvent$Archived`

suspend fun InboxViewModel.archiveSelected(ids: List<Long>) {
    val staged = undoManager.stageArchiveThreads(ids)
    if (staged > 0) undoEvents.send(`UndoUiEvent$Archived`(staged))
}
