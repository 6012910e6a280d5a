package app.talrafen.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stages deletes and archives so the snackbar can undo them. One action is pending at a time:
 * it commits when its undo window ends, or at once when the next action is staged.
 */
class UndoManager(
    private val repository: MessageRepository,
    private val scope: CoroutineScope,
    private val recycleBinEnabled: suspend () -> Boolean,
) {

    private class Pending(val deletedIds: List<Long>, val archivedThreadIds: List<Long>) {
        var job: Job? = null
    }

    private val mutex = Mutex()

    private var pending: Pending? = null

    /** Returns how many messages were staged; 0 when none of the ids is left to delete. */
    suspend fun stageDeleteMessages(ids: List<Long>): Int {
        val staged = repository.stageDelete(ids)
        if (staged.isNotEmpty()) hold(Pending(staged, emptyList()))
        return staged.size
    }

    suspend fun stageDeleteThreads(threadIds: List<Long>): Int =
        stageDeleteMessages(threadIds.flatMap { repository.idsInThread(it) })

    /** Archives the threads at once; returns how many threads were staged. */
    suspend fun stageArchiveThreads(threadIds: List<Long>): Int {
        if (threadIds.isEmpty()) return 0
        repository.setArchived(threadIds, true)
        hold(Pending(emptyList(), threadIds))
        return threadIds.size
    }

    /** Reverts the pending action; false when there is none (already committed or undone). */
    suspend fun undo(): Boolean {
        val undone = mutex.withLock { pending.also { pending = null } } ?: return false
        undone.job?.cancel()
        if (undone.deletedIds.isNotEmpty()) repository.unstageDelete(undone.deletedIds)
        if (undone.archivedThreadIds.isNotEmpty()) repository.setArchived(undone.archivedThreadIds, false)
        return true
    }

    private suspend fun hold(next: Pending) {
        val previous = mutex.withLock { pending.also { pending = next } }
        if (previous != null) {
            previous.job?.cancel()
            commit(previous)
        }
        next.job = scope.launch {
            delay(UNDO_WINDOW_MS)
            // Undo may have taken the action first; then there is nothing to commit.
            if (mutex.withLock { (pending === next).also { if (it) pending = null } }) commit(next)
        }
    }

    private suspend fun commit(action: Pending) {
        // An archive is already written when staged; only a delete has work left.
        if (action.deletedIds.isNotEmpty()) repository.commitDelete(action.deletedIds, recycleBinEnabled())
    }

    companion object {
        /** Outlasts the short snackbar (4 s) that offers the undo. */
        const val UNDO_WINDOW_MS = 5_000L
    }
}
