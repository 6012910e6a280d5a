/*
 * Picks the newest message with an extracted OTP, timestamped from staleCutoff up to now, and
 * pairs it with the sender's resolved name in a LatestOtp, or returns null.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.db.MessageEntity

internal class LatestOtpLambda(
    private val model: InboxViewModel,
) {
    operator fun invoke(recent: List<MessageEntity>, staleCutoff: Long): LatestOtp? {
        val now = System.currentTimeMillis()
        // Messages dated after now are dropped; on equal timestamps maxByOrNull keeps the earliest
        // in list order.
        val msg =
            recent
                .asSequence()
                // Only messages carrying an OTP, inside the recency window.
                .filter { it.extractedOtp != null }
                .filter { it.timestamp <= now }
                .filter { it.timestamp >= staleCutoff }
                .maxByOrNull { it.timestamp }
                ?: return null
        val otp = msg.extractedOtp!!
        val display = model.resolveDisplay(msg.sender)
        return LatestOtp(
            messageId = msg.id,
            threadId = msg.threadId,
            otp = otp,
            senderName = display.name,
            receivedAt = msg.timestamp,
        )
    }
}
