package app.talrafen.ui.conversation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

internal suspend fun highlightTargetEffect(
    items: LazyPagingItems<ConversationItem>,
    highlight: MessageHighlightState,
    listState: LazyListState,
    viewModel: ConversationViewModel,
    highlightedItemId: MutableState<Long?>,
) {
    // Nothing is loaded yet, so return without touching the phase; a later pass with items can
    // still find the target.
    if (items.itemCount == 0) return
    // Locate the highlight target. Only advance the phase when the target was
    // actually found; an absent target keeps PENDING so a later pass can retry,
    // and nothing is scrolled.
    val highlightIndex = if (highlight.phase == `MessageHighlightState$Phase`.PENDING) {
        val target = highlight.targetId
        // A null or non-positive id counts as no target, and the phase stays PENDING.
        val found = if (target != null && target > 0L) {
            // Index of the row id within the loaded snapshot.
            items.itemSnapshotList.items.indexOfFirst { it.id == target }
                .takeIf { it >= 0 }
        } else {
            null
        }
        if (found != null) {
            // Only now transition PENDING → SHOWN.
            highlight.phase = `MessageHighlightState$Phase`.SHOWN
            found
        } else {
            null
        }
    } else {
        null
    }
    if (highlightIndex != null) {
        listState.scrollToItem(highlightIndex)
        // Scroll first so the row is on screen; the highlighted id comes from the view model, not
        // targetId.
        highlightedItemId.value = viewModel.highlightTarget
    }
}
