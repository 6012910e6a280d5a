/*
 * Puts three unrelated actions behind one function type, chosen by the constructor used. Kind 0
 * restores a soft-deleted message. Kind 1 updates delivery status by system SMS id. Kind 2 paints
 * a translucent rectangle. longValue and value carry each kind's inputs, and invoke casts its
 * argument to a connection or a draw scope to match.
 */
package app.talrafen.data.db

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.data.db.Converters as Path

@Suppress("ktlint:standard:max-line-length")
class LongValueBlock private constructor(
    val kind: Int,
    val longValue: Long,
    val value: Any?,
) : (Any?) -> Any {
    /**
     * Kind 2: longValue holds a packed Compose color and value holds the dead-zone bounds.
     */
    constructor(color: Long, bounds: SwipeDeadZone.Bounds) : this(2, color, bounds)

    /**
     * Kind 0: longValue is the message id and value is the new system SMS id, which may be null.
     */
    constructor(id: Long, systemSmsId: Long?) : this(0, id, systemSmsId)

    /**
     * Kind 1: longValue is the system SMS id and value is the status.
     */
    constructor(dao: MessageDao_Impl, status: DeliveryStatus, systemSmsId: Long) : this(1, systemSmsId, status)

    override fun invoke(p0: Any?): Any =
        when (kind) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                // Clears both deletion marks and stores the system SMS id, binding NULL when none
                // was given.
                val _stmt = _connection.prepare("UPDATE messages SET deletedAt = NULL, providerDeletePending = 0, systemSmsId = ? WHERE id = ?")
                val _systemSmsId = value as Long?
                try {
                    if (_systemSmsId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindLong(1, _systemSmsId)
                    }
                    _stmt.bindLong(2, longValue)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            1 -> {
                val _status = value as DeliveryStatus
                val _connection = p0 as SQLiteConnection
                // Rows that already hold this status are skipped, so the changed-row count
                // returned below counts only real changes.
                val _stmt = _connection.prepare("\n        UPDATE messages SET deliveryStatus = ?\n        WHERE systemSmsId = ?\n          AND (deliveryStatus IS NULL OR deliveryStatus != ?)\n        ")
                try {
                    val _tmp = Path.Companion.fromDeliveryStatus(_status)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    _stmt.bindLong(2, longValue)
                    val _tmp_1 = Path.Companion.fromDeliveryStatus(_status)
                    if (_tmp_1 == null) {
                        _stmt.bindNull(3)
                    } else {
                        _stmt.bindText(3, _tmp_1)
                    }
                    _stmt.step()
                    getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val scope = p0 as DrawScope
                // Alpha is forced to 0.3 whatever the packed color held.
                val color = Color(longValue.toULong()).copy(alpha = 0.3f)
                val bounds = value as SwipeDeadZone.Bounds
                // On a 1000x2000 canvas, bounds of 0.1, 0.2, 0.5, 0.6 (left, top, right, bottom)
                // give a rectangle starting at (100, 400) with size 400x800.
                val left = bounds.left
                val top = bounds.top
                // Bounds are fractions of the canvas size.
                scope.drawRect(
                    color = color,
                    topLeft = Offset(scope.size.width * left, scope.size.height * top),
                    size = Size(scope.size.width * (bounds.right - left), scope.size.height * (bounds.bottom - top)),
                )
                Unit
            }
        }
}
