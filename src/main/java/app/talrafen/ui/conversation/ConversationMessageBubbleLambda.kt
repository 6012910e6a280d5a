/*
 * Holds every argument of one MessageBubble call so the bubble can be composed again on its own:
 * invoke repeats the call with the stored values and the stored change flags, updated before use.
 */
package app.talrafen.ui.conversation

class ConversationMessageBubbleLambda(
    val item: ConversationItem,
    val isSelected: Boolean,
    val selectionMode: Boolean,
    val isHighlighted: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onLinkClick: (Any?) -> Unit,
    val showTimestamp: Boolean,
    val showStatus: Boolean,
    val attachments: List<Attachment>,
    val onAction: (Any?) -> Unit,
    val onAttachmentClick: (Attachment) -> Unit,
    val changed: Int,
    val changed1: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        ignored: Int,
    ) {
        // Setting bit 0 on the first flag word forces the bubble to run rather than skip; the
        // incoming ignored value plays no part.
        val updatedChanged = r8.androidx.compose.runtime.Updater.updateChangedFlags(changed or 1)
        val updatedChanged1 = r8.androidx.compose.runtime.Updater.updateChangedFlags(changed1)
        MessageBubble(
            item,
            isSelected,
            selectionMode,
            isHighlighted,
            onClick,
            onLongClick,
            onLinkClick,
            showTimestamp,
            showStatus,
            attachments,
            onAction,
            onAttachmentClick,
            composer,
            updatedChanged,
            updatedChanged1,
        )
    }
}
