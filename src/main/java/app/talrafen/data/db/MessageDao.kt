package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MessageDao {
    /** Counts one more delivered part for the message with this provider id. */
    @Query("UPDATE messages SET deliveredParts = deliveredParts + 1 WHERE systemSmsId = :systemSmsId")
    suspend fun incrementDeliveredParts(systemSmsId: Long)

    /** Sets [status] once every part has been delivered and the message is still in one of [fromStatuses]. */
    @Query(
        """
        UPDATE messages SET deliveryStatus = :status
        WHERE systemSmsId = :systemSmsId
          AND deliveredParts >= partCount
          AND deliveryStatus IN (:fromStatuses)
        """
    )
    /**
     * Returns the number of rows changed. It is 0 when no row has this systemSmsId, parts are
     * still missing, or the status is outside fromStatuses.
     */
    suspend fun markDeliveredIfComplete(
        status: DeliveryStatus,
        systemSmsId: Long,
        fromStatuses: List<DeliveryStatus>,
    ): Int

    /** Puts a message back into [status] for another send attempt. */
    @Query("UPDATE messages SET deliveryStatus = :status, scheduledAt = :scheduledAt WHERE id = :id")
    suspend fun resetForResend(id: Long, scheduledAt: Long?, status: DeliveryStatus = DeliveryStatus.SENDING)

    /**
     * Records one delivered part; returns true when this completed the message
     * and moved it from sending or sent to delivered.
     */
    suspend fun recordPartDelivered(systemSmsId: Long): Boolean {
        // Increment first so the check sees this part. For a two-part message, the first report
        // gives 1 < 2 and returns false; the second gives 2 >= 2 and returns true. Later reports
        // return false because DELIVERED is not in the list.
        incrementDeliveredParts(systemSmsId)
        return markDeliveredIfComplete(
            DeliveryStatus.DELIVERED,
            systemSmsId,
            listOf(DeliveryStatus.SENDING, DeliveryStatus.SENT),
        ) > 0
    }
}
