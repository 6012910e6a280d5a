/*
 * Collapses duplicate reminders into one row per identity key, then splits them into active and
 * older lists, each ordered by effectiveDate. bucket groups rows with identityOf, merges each
 * group, then decides expiry from dismissal, the due date or an age window. Day boundaries come
 * from the system default time zone.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.ReminderEntity
import app.talrafen.domain.model.ReminderType
import java.io.Serializable
import java.time.ZoneId
import java.util.concurrent.TimeUnit

object ReminderBucketing {

    /**
     * Only affects sort order through effectiveDate; expiry in bucket uses its own 14- and 30-day
     * windows.
     */
    private val EXPIRY_TRANSACTION_WINDOW: Long = TimeUnit.DAYS.toMillis(15)

    // Reminders without a due date are ordered as if due 15 days after creation.
    fun effectiveDate(reminder: ReminderEntity): Long {
        return reminder.dueDate
            ?: (reminder.createdAt + EXPIRY_TRANSACTION_WINDOW)
    }

    fun bucket(
        nowMillis: Long,
        reminders: List<ReminderEntity>,
    ): Buckets {
        val zone = ZoneId.systemDefault()
        // groupBy compares String or Triple keys by equals, so a group holds every row whose
        // identityOf key matches.
        val deduplicated = reminders
            .groupBy { reminder -> identityOf(reminder, zone) }
            .values
            .map { group ->
                if (group.size == 1) {
                    group.first()
                } else {
                    // The earliest-created row supplies the identity fields, while totalDue,
                    // minDue and label take the first non-null value in creation order; rows
                    // created at 1 and 2 with totalDue null and 500 merge to 500.
                    val sorted = group.sortedBy { it.createdAt }
                    val earliest = sorted.first()
                    ReminderEntity(
                        id = earliest.id,
                        type = earliest.type,
                        dueDate = earliest.dueDate,
                        totalDue = sorted.firstNotNullOfOrNull { it.totalDue },
                        minDue = sorted.firstNotNullOfOrNull { it.minDue },
                        accountLast4 = earliest.accountLast4,
                        bankName = earliest.bankName,
                        label = sorted.firstNotNullOfOrNull { it.label },
                        rawSmsId = earliest.rawSmsId,
                        createdAt = earliest.createdAt,
                        dismissedAt = group.mapNotNull { it.dismissedAt }.maxOrNull(),
                    )
                }
            }

        val active = mutableListOf<ReminderEntity>()
        val older = mutableListOf<ReminderEntity>()
        deduplicated.forEach { row ->
            val isExpired = row.dismissedAt != null ||
                (if (row.dueDate != null) {
                    // A due date equal to nowMillis still counts as active; only strictly earlier
                    // dates expire.
                    row.dueDate < nowMillis
                } else {
                    // Undated rows expire by age instead: a bill created exactly 30 days before
                    // nowMillis is already older, because the check uses <=.
                    val window = when (row.type) {
                        ReminderType.DELIVERY -> TimeUnit.DAYS.toMillis(14)
                        else -> TimeUnit.DAYS.toMillis(30)
                    }
                    row.createdAt + window <= nowMillis
                })

            if (isExpired) older.add(row) else active.add(row)
        }
        // Active rows run soonest-first; older rows run most-recent-first.
        return Buckets(
            active = active.sortedBy { effectiveDate(it) },
            older = older.sortedByDescending { effectiveDate(it) },
        )
    }

    // Key used to merge reminders that describe the same item; falls back to a per-row key.
    internal fun identityOf(
        reminder: ReminderEntity,
        zone: ZoneId = ZoneId.systemDefault(),
    ): Serializable {
        if (reminder.type == ReminderType.DELIVERY) {
            // A non-blank label alone decides the key, compared case-insensitively, so store and
            // date are ignored.
            val reference = reminder.label?.takeIf { it.isNotBlank() }
            if (reference != null) {
                return "delivery-ref-${reference.uppercase()}"
            }

            // Two deliveries from one store merge when their due dates fall on the same local day;
            // undated ones from that store all merge.
            val store = reminder.bankName?.takeIf { it.isNotBlank() }
            if (store != null) {
                return Triple(
                    "delivery-${store.uppercase()}",
                    reminder.type,
                    reminder.dueDate?.let { storedDate ->
                        java.time.Instant.ofEpochMilli(storedDate)
                            .atZone(zone)
                            .toLocalDate()
                    },
                )
            }
            // Combines id and rawSmsId, so the row normally stays on its own.
            return "row-${reminder.id}-${reminder.rawSmsId}"
        }

        // accountLast4 is used as given, while a fallback bank name is uppercased.
        val accountKey = reminder.accountLast4?.takeIf { it.isNotBlank() }
            ?: reminder.bankName?.takeIf { it.isNotBlank() }?.uppercase()
            ?: return "row-${reminder.id}-${reminder.rawSmsId}"

        return Triple(
            accountKey,
            reminder.type,
            reminder.dueDate?.let { storedDate ->
                java.time.Instant.ofEpochMilli(storedDate)
                    .atZone(zone)
                    .toLocalDate()
            },
        )
    }

    data class Buckets(
        val active: List<ReminderEntity>,
        val older: List<ReminderEntity>,
    )
}
