package app.talrafen.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone

/**
 * A message row that can be swiped: from the start it does [swipeStart], from the end [swipeEnd]
 * (NONE turns that direction off); a swipe begun in the enabled [deadZone] does nothing. The row
 * settles back; the list drops it once its thread is gone.
 */
@Composable
fun SwipeableMessageItem(
    swipeStart: SwipeAction,
    swipeEnd: SwipeAction,
    deadZone: SwipeDeadZone,
    onSwipe: (SwipeAction) -> Unit,
    modifier: Modifier? = null,
    content: @Composable () -> Unit,
) {
    // Whether the last press began in the dead zone, where the editor's preview draws it on the row.
    var inDeadZone by remember { mutableStateOf(false) }
    val zone = deadZone.sanitized()
    // The remembered state keeps its first confirmValueChange, which reads the row's current actions.
    val currentStart by rememberUpdatedState(swipeStart)
    val currentEnd by rememberUpdatedState(swipeEnd)
    val currentOnSwipe by rememberUpdatedState(onSwipe)
    val state = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        val action = when (value) {
            SwipeToDismissBoxValue.StartToEnd -> currentStart
            SwipeToDismissBoxValue.EndToStart -> currentEnd
            SwipeToDismissBoxValue.Settled -> SwipeAction.NONE
        }
        if (action != SwipeAction.NONE && !inDeadZone) currentOnSwipe(action)
        false
    })
    SwipeToDismissBox(
        state,
        backgroundContent = {
            val fromStart = state.dismissDirection == SwipeToDismissBoxValue.StartToEnd
            if (state.dismissDirection != SwipeToDismissBoxValue.Settled) SwipeActionBackground(if (fromStart) swipeStart else swipeEnd, if (fromStart) Alignment.CenterStart as BiasAlignment else Alignment.CenterEnd as BiasAlignment, Modifier)
        },
        modifier = (modifier ?: Modifier).pointerInput(zone) {
            awaitEachGesture {
                val at = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial).position
                val bounds = zone.bounds()
                inDeadZone = zone.enabled && at.x / size.width in bounds.left..bounds.right && at.y / size.height in bounds.top..bounds.bottom
            }
        },
        enableDismissFromStartToEnd = swipeStart != SwipeAction.NONE,
        enableDismissFromEndToStart = swipeEnd != SwipeAction.NONE,
    ) { content() }
}

/** What a swipe will do, shown under the row on the side it comes from. */
@Composable
fun SwipeActionBackground(action: SwipeAction, alignment: BiasAlignment, modifier: Modifier) {
    Box(
        modifier.fillMaxSize().background(
            if (action == SwipeAction.DELETE) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer,
        ).padding(horizontal = 24.dp),
        contentAlignment = alignment,
    ) {
        when (action) {
            SwipeAction.ARCHIVE -> Icon(Icons.Filled.Archive, contentDescription = stringResource(R.string.action_archive))
            SwipeAction.DELETE -> Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.action_delete))
            SwipeAction.NONE -> Unit
        }
    }
}

/** The composer-level form compiled callers use. */
@JvmName("SwipeActionBackgroundComposer")
fun SwipeActionBackground(action: SwipeAction, alignment: BiasAlignment, modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { SwipeActionBackground(action, alignment, modifier) }
