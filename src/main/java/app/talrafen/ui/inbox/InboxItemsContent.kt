/*
 * Composes one inbox list entry per paging index. It looks up the item, derives selection and
 * swipe settings from the shared selection and UI state, and wraps an InboxRowContent in a
 * swipeable row. Selection mode switches both swipe directions off. The swipe callback is
 * remembered, so it is rebuilt only when the view model instance or the item changes.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.paging.compose.LazyPagingItems

import app.talrafen.domain.model.SwipeAction
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SwipeableMessageItem

internal class InboxItemsContent(
    private val items: LazyPagingItems<InboxItem>,
    private val model: InboxViewModel,
    private val selectionState: MutableState<SelectionState>,
    private val uiState: MutableState<InboxUiState>,
    private val onSelect: (Long) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Bits 0x30 record whether the item index changed since the last composition.
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless bits 0x80 and 0x10 are set and bit 0 is clear (masked value 144);
        // otherwise the previous output is reused.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val item = items[index]
            // A null entry, such as a paging placeholder not yet loaded, emits nothing for this
            // index.
            if (item != null) {
                val threadId = item.message.threadId
                // The thread id doubles as the selection key and as the id handed to the row.
                val isSelected = threadId in selectionState.value.selected
                val isSelectionMode = selectionState.value.active
                val swipeStart = if (isSelectionMode) SwipeAction.NONE else uiState.value.swipeStart
                val swipeEnd = if (selectionState.value.active) SwipeAction.NONE else uiState.value.swipeEnd
                val swipeDeadZone = uiState.value.swipeDeadZone
                val invalid = composer.changedInstance(model) or composer.changed(item)
                var onSwipe = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing stored yet, so the first composition
                // always creates the lambda.
                if (invalid || onSwipe === Composer.Empty) {
                    onSwipe = { action: SwipeAction -> model.onSwipe(item, action) }
                    composer.updateRememberedValue(onSwipe)
                }
                SwipeableMessageItem(
                    swipeStart,
                    swipeEnd,
                    swipeDeadZone,
                    onSwipe as (SwipeAction) -> Unit,
                    null,
                    rememberComposableLambda(
                        222070400,
                        InboxRowContent(item, isSelected, selectionState, model, threadId, onSelect, uiState),
                        composer
                    ),
                    composer,
                    196608
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
