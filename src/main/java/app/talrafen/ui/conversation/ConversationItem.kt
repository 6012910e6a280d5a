package app.talrafen.ui.conversation

import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity

/**
 * One message of the conversation list, as [toConversationItem] builds it: the stored [message],
 * its extracted fields, the time label, the delivery status of an outgoing message and the SIM
 * tag when several SIMs are in use.
 */
data class ConversationItem(
    val id: Long,
    val body: String,
    val timestamp: Long,
    val outgoing: Boolean,
    val message: MessageEntity?,
    val extracted: Map<String, String>,
    val timeLabel: String,
    val deliveryStatus: DeliveryStatus?,
    val simTag: String?,
) {
    /** The extracted fields, under the name the finance item reads them by. */
    val details: Map<String, String> get() = extracted
}
