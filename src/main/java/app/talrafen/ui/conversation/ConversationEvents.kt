/*
 * Hands every event from the view model's events flow to a collector built from the snackbar host,
 * the three message strings and the view model, suspending while the flow runs.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

import app.talrafen.ui.settings.SettingsSnackbarCollector as ConversationEventCollector

internal suspend fun collectConversationEvents(
    viewModel: ConversationViewModel,
    snackbarHostState: SnackbarHostState,
    sentMessage: String,
    notSentMessage: String,
    retryLabel: String,
) { viewModel.events.collect(ConversationEventCollector(snackbarHostState, sentMessage, notSentMessage, retryLabel, viewModel)) }
