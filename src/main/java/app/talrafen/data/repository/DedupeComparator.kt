package app.talrafen.data.repository

import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionEntity

/**
 * Mode 0 orders transactions oldest first by timestamp; any other mode orders reminders newest
 * first by creation time.
 */
class DedupeComparator(private val mode: Int) : Comparator<Any> {
    /**
     * Elements must match the mode, or the cast throws. Reminders compare b to a to sort newest
     * first.
     */
    override fun compare(a: Any, b: Any): Int = when (mode) {
        0 -> compareValues((a as TransactionEntity).timestamp, (b as TransactionEntity).timestamp)
        else -> compareValues((b as ReminderEntity).createdAt, (a as ReminderEntity).createdAt)
    }
}
