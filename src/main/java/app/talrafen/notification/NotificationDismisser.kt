package app.talrafen.notification

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

/** Cancels posted notifications for messages and conversation threads. */
class NotificationDismisser(private val context: Context) {

    /**
     * Cancels the notifications for the given [messageIds], and the group summary
     * once no other notification of the group is left.
     */
    fun cancelFor(messageIds: List<Long>) {
        if (messageIds.isEmpty()) return
        val compat = NotificationManagerCompat.from(context)
        
        // Cancel all possible IDs for these messages
        val idsToCancel = messageIds.flatMapTo(mutableSetOf()) { id ->
            listOf(
                30000 + (id % 1000).toInt(),
                10000 + (id % 1000).toInt(),
                40000 + (id % 1000).toInt()
            )
        }
        // Message 1234 maps to 10234, 30234 and 40234; ids that differ by a multiple of 1000 share
        // these slots.
        idsToCancel.forEach { compat.cancel(it) }
        
        // Cancel the group summary if nothing else of the group is left
        val nm = context.getSystemService(NotificationManager::class.java)
        // If the list cannot be read, the summary is left posted.
        val activeNotifications = try { nm?.activeNotifications ?: return } catch (_: Exception) { return }
        // The summary itself and the ids just cancelled must not count, or they would keep the
        // summary alive.
        val stillRelevant = activeNotifications.any { sbn ->
            sbn.id != 31000 &&
                sbn.id !in idsToCancel &&
                sbn.notification.group == "app.talrafen.TRANSACTIONS"
        }
        if (!stillRelevant) {
            compat.cancel(31000)
        }
    }

    /**
     * Cancels the notifications for the given conversation thread IDs,
     * plus notification 50002.
     */
    fun cancelThreads(threadIds: List<Long>) {
        if (threadIds.isEmpty()) return
        val compat = NotificationManagerCompat.from(context)
        for (tid in threadIds) {
            // Thread 12345 maps to 22345.
            compat.cancel(20000 + (tid % 10000).toInt())
        }
        compat.cancel(50002)
    }
}
