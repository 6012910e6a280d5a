/*
 * Tests ReminderBucketing.bucket, a pure function of a current time and reminder rows that needs
 * no database. It merges reminders for the same bill or the same delivery reference, then splits
 * them into active and older lists. The asserted ids also fix the order each list must come out
 * in.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.ReminderEntity
import app.talrafen.domain.model.ReminderType
import org.junit.Assert.assertEquals
import org.junit.Test

class ReminderBucketingTest {
    /**
     * Times are in epoch milliseconds. now is day 100, so offsets of a few days never go below
     * zero.
     */
    private val day = 86_400_000L
    private val now = 100 * day

    /**
     * Builds the entity positionally. The id is passed twice, the second time in the field after
     * label, and dismissed is the last argument.
     */
    private fun reminder(id: Long, type: ReminderType, due: Long?, created: Long, tail: String? = null,
                         total: Double? = null, label: String? = null, dismissed: Long? = null) =
        ReminderEntity(id, type, due, total, null, tail, "HDFC", label, id, created, dismissed)

    @Test
    fun duplicatesMergeAndRemindersSplitIntoActiveAndOlder() {
        val buckets = ReminderBucketing.bucket(now, listOf(
            // Two messages about one card bill: merged, the amount taken from the earliest that has it.
            reminder(1, ReminderType.CREDIT_CARD, now + 5 * day, created = now - 2 * day, tail = "1234"),
            reminder(2, ReminderType.CREDIT_CARD, now + 5 * day, created = now - day, tail = "1234", total = 500.0),
            reminder(3, ReminderType.EMI, now + 2 * day, created = now - day, tail = "9999"),
            reminder(4, ReminderType.EMI, now + 9 * day, created = now, tail = "8888", dismissed = now),
            // Undated deliveries go after 14 days; the same reference is one delivery.
            reminder(5, ReminderType.DELIVERY, null, created = now - 14 * day, label = "awb1"),
            reminder(6, ReminderType.DELIVERY, null, created = now - 13 * day, label = "AWB1"),
            reminder(7, ReminderType.DELIVERY, null, created = now - 12 * day, label = "AWB2"),
            reminder(8, ReminderType.OTHER, now - day, created = now - 3 * day, tail = "7777"),
        ))
        // Reminder 1 stays active with 2 merged into it under the earlier id. 3 is due in two
        // days. 7 is an undated delivery only 12 days old.
        assertEquals(listOf(3L, 7L, 1L), buckets.active.map { it.id })
        // The merged bill takes 500 from reminder 2, because 1 has no total.
        assertEquals(500.0, buckets.active.last().totalDue)
        // 4 is dismissed even though it is due later. 5 has reached 14 days, with 6 merged into it
        // because labels match regardless of case. 8 is past due.
        assertEquals(listOf(4L, 5L, 8L), buckets.older.map { it.id })
    }
}
