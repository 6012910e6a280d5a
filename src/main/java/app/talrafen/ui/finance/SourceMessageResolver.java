package app.talrafen.ui.finance;

import app.talrafen.data.db.MessageEntity;

/**
 * Resolves a message to a navigable [MessageRef]; null for a null message.
 */
public final class SourceMessageResolver {
    public static final SourceMessageResolver INSTANCE = new SourceMessageResolver();

    public static MessageRef resolve(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return null;
        }
        // The entity's threadId goes first and its id becomes messageId. Swapping them still
        // compiles.
        return new MessageRef(messageEntity.getThreadId(), messageEntity.getId());
    }
}
