package app.talrafen.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema step 2 to 3: adds the direction and delivery columns, then marks as outgoing every
 * stored message that the system provider lists as sent, by provider id, or by body and time when
 * the row has no provider id. [sentSmsSource] must be set before the database is built.
 */
object BackfillMessageDirections : Migration(2, 3) {

    lateinit var sentSmsSource: SentSmsSource

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `messages` ADD COLUMN `isOutgoing` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `messages` ADD COLUMN `deliveryStatus` TEXT DEFAULT NULL")
        val statement = connection.prepare(
            "UPDATE messages SET isOutgoing = 1, deliveryStatus = ? " +
                "WHERE systemSmsId = ? OR (systemSmsId IS NULL AND body = ? AND timestamp = ?)",
        )
        try {
            for (sent in sentSmsSource.sentMessages()) {
                statement.bindText(1, if (sent.delivered) DeliveryStatus.DELIVERED.name else DeliveryStatus.SENT.name)
                statement.bindLong(2, sent.id)
                // A null body matches no row, so only the provider id can link it.
                if (sent.body == null) statement.bindNull(3) else statement.bindText(3, sent.body)
                statement.bindLong(4, sent.dateMs)
                statement.step()
                statement.reset()
            }
        } finally {
            statement.close()
        }
    }
}
