/*
 * Shows the schedule tip as a snackbar for each emission of the view model's tip flow, one
 * snackbar at a time.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

internal suspend fun scheduleTipEffect(
    viewModel: ConversationViewModel,
    snackbarHostState: SnackbarHostState,
    scheduleTip: String,
) {
    viewModel.scheduleTipFlow.collect { snackbarHostState.showSnackbar(scheduleTip) }
}
