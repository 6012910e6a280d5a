/*
 * Scrolls a highlighted settings item into view and then clears the highlight after a pause.
 * Nothing happens when no offset is recorded.
 */
package app.talrafen.ui.settings

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun settingsHighlightEffect(
    scrollState: ScrollState,
    highlightOffset: MutableState<Int?>,
    highlighted: MutableState<SettingsItem?>,
) {
    val offset = highlightOffset.value

    if (offset != null) {
        val coordinate = offset
        val coordinate1 = coordinate - 200
        val margin = 0
        // The item is placed 200 pixels below the top of the view, clamped at zero. For example,
        // offset 150 gives target 0, and offset 500 gives target 300.
        val target = if (coordinate1 < margin) margin else coordinate1
        val scrollDelta = target - scrollState.value
        val snapAnimation = SpringSpec<Float>()
        scrollState.animateScrollBy(scrollDelta.toFloat(), snapAnimation)
        val highlightDuration = 1600L
        delay(highlightDuration)
        // Clears the highlight only after the scroll finishes and the 1.6 second delay has
        // elapsed.
        highlighted.value = null
        return
    }
}
