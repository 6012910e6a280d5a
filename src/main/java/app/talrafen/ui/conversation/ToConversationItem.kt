package app.talrafen.ui.conversation

import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.common.RelativeTime

import kotlin.collections.emptyMap

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Maps one [MessageEntity] to a UI-ready [ConversationItem]: decoded extracted data (empty when
 * missing or unreadable), relative time, delivery status for outgoing messages and SIM tag.
 */
internal fun ConversationViewModel.toConversationItem(entity: MessageEntity): ConversationItem {
    // A null or undecodable extractedDataJson both become an empty map, so one bad row never
    // breaks the conversation list.
    return ConversationItem(
        id = entity.id,
        body = entity.body,
        timestamp = entity.timestamp,
        outgoing = entity.isOutgoing,
        message = entity,
        extracted = entity.extractedDataJson?.let {
            try {
                // Decodes a flat JSON object of string keys and string values.
                json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
            } catch (e: Exception) {
                emptyMap()
            }
        } ?: emptyMap(),
        timeLabel = RelativeTime.format(entity.timestamp),
        deliveryStatus = if (entity.isOutgoing) entity.deliveryStatus else null,
        simTag = simTagFor(entity.subscriptionId),
    )
}
