package app.talrafen.ui.components

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

import kotlinx.coroutines.CoroutineScope

/** Dismisses the snackbar once the swipe state has settled on any value other than
 *  [SwipeToDismissBoxValue.Settled]. */
class SwipeDismissSettleEffect(
    private val swipeState: SwipeToDismissBoxState,
    private val snackbarData: SnackbarData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A swipe that settles on StartToEnd or EndToStart dismisses. Settled means it snapped
        // back, so the snackbar stays.
        if (swipeState.currentValue != SwipeToDismissBoxValue.Settled) {
            snackbarData.dismiss()
        }
    }
}
