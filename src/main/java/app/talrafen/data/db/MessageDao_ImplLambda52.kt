/*
 * Updates one message row only while its delivery status still equals the expected status: it
 * writes the new status, timestamp and system SMS id, clears scheduledAt and resets deliveredParts
 * to 0. The return value is the changed-row count, so 0 means the id was missing or the status had
 * already moved on.
 */
package app.talrafen.data.db

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.talrafen.data.db.Converters as Path

@Suppress("UnnecessaryOptionalInitializer", "RemoveRedundantQualifierName")
class MessageDao_ImplLambda52(
  `this$0`: MessageDao_Impl,
  val `$status`: DeliveryStatus,
  val `$timestamp`: Long,
  val `$systemSmsId`: Long?,
  val `$id`: Long,
  val `$expectedStatus`: DeliveryStatus,
) : (SQLiteConnection) -> Int {
  override fun invoke(p1: SQLiteConnection): Int {
    val _sql: String =
        """
        UPDATE messages SET deliveryStatus = ?, timestamp = ?,
            systemSmsId = ?, scheduledAt = NULL, deliveredParts = 0
        WHERE id = ? AND deliveryStatus = ?
        """
    // Placeholders 1 to 5 are bound in the order they appear in the SQL, and `use` closes the
    // statement even if binding throws.
    p1.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String? = Path.fromDeliveryStatus(this.`$status`)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, this.`$timestamp`)
      _argIndex = 3
      val _tmpSystemSmsId: Long? = this.`$systemSmsId`
      if (_tmpSystemSmsId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpSystemSmsId)
      }
      _argIndex = 4
      _stmt.bindLong(_argIndex, this.`$id`)
      _argIndex = 5
      val _tmp_1: String? = Path.fromDeliveryStatus(this.`$expectedStatus`)
      // If the expected status converts to null, it binds NULL, and `deliveryStatus = NULL` never
      // matches in SQL, so no row is updated.
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp_1)
      }
      _stmt.step()
      // The changed-row count is read from the connection after `step`, so it must come after the
      // update runs.
      return getTotalChangedRows(p1)
    }
  }
}
