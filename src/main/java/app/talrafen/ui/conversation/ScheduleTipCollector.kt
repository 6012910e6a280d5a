/*
 * Shows the schedule tip as a snackbar for each value the collected flow emits, suspending until
 * that snackbar is dismissed or times out, whatever the variant.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

class ScheduleTipCollector(
    val snackbarHostState: SnackbarHostState,
    val scheduleTip: String,
    val variant: Int,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        when (variant) {
            0 -> snackbarHostState.showSnackbar(scheduleTip)
            else -> snackbarHostState.showSnackbar(scheduleTip)
        }
    }
}
