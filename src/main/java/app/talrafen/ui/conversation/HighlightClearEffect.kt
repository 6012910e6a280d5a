package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Clear the highlight after 1.6 s, wait another 600 ms, then retire the gate
 * (SHOWN → DONE).
 */
internal suspend fun highlightClearEffect(
    highlight: MessageHighlightState,
    highlightedItemId: MutableState<Long?>,
) {
    // Nothing is highlighted, so there is nothing to clear or retire.
    if (highlightedItemId.value == null) return
    delay(1_600L)
    highlightedItemId.value = null
    // The phase moves to DONE only 600 ms after the highlight clears.
    delay(600L)
    // Phase-aware: only retire a phase we actually reached; a target that is
    // still PENDING is left untouched.
    if (highlight.phase == `MessageHighlightState$Phase`.SHOWN) {
        highlight.phase = `MessageHighlightState$Phase`.DONE
    }
}
