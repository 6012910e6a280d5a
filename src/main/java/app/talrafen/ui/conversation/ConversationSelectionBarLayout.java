package app.talrafen.ui.conversation;

import coil.util._FileSystems;

import java.util.List;

/**
 * The actions that stay one-tap inline in the selection bar.
 */
public abstract class ConversationSelectionBarLayout {
    /**
     * The order here is the inline order. SHARE, SELECT_ALL, COPY_OTP and ADD_RULE are never
     * inline.
     */
    public static final List<MessageSelectionAction> inlineActions = _FileSystems.listOf(new MessageSelectionAction[]{MessageSelectionAction.COPY, MessageSelectionAction.DELETE, MessageSelectionAction.FORWARD});
}
