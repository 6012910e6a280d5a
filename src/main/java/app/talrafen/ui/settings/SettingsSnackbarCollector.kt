/*
 * Turns values collected from a flow into snackbar messages, in one of two modes fixed by which
 * public constructor builds the instance. In settings mode each SettingsEvent becomes a string,
 * mostly a resource with counts filled in, and is shown once. In conversation mode the three
 * passed strings are reused for sent and failed send events. A failed send offers an action that
 * retries the message on the view model. The resources field holds either a Resources or a
 * ConversationViewModel, and emit casts it back according to the mode.
 */
package app.talrafen.ui.settings

import android.content.res.Resources

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope

import app.talrafen.R
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.conversation.SendEvent
import app.talrafen.ui.conversation.retry
import app.talrafen.ui.conversation.`SendEvent$Failed`
import app.talrafen.ui.conversation.`SendEvent$Sent`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// classId 0 shows settings events, 1 shows conversation send events
class SettingsSnackbarCollector private constructor(
    private val classId: Int,
    private val snackbarHostState: SnackbarHostState,
    private val backupDone: String,
    private val backupFailed: String,
    private val restoreFailed: String,
    private val resources: Any,
) : FlowCollector<Any?> {

    /**
     * Settings mode. The Resources lands in the Any-typed resources field and is cast back when
     * each event is handled.
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        backupDone: String,
        backupFailed: String,
        resources: Resources,
        restoreFailed: String,
    ) : this(0, snackbarHostState, backupDone, backupFailed, restoreFailed, resources)

    /**
     * Conversation mode. The string slots change meaning here: backupDone is the sent message,
     * backupFailed is the failure message and restoreFailed is the retry action label.
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        backupDone: String,
        backupFailed: String,
        restoreFailed: String,
        conversationViewModel: ConversationViewModel,
    ) : this(1, snackbarHostState, backupDone, backupFailed, restoreFailed, conversationViewModel)

    /**
     * Dispatches on the mode. A value of the wrong type for the mode fails with a
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (this.classId) {
            0 -> {
                val event = value as SettingsEvent
                val resources = this.resources as Resources

                // This when is used as a value with no else branch, so every SettingsEvent subtype
                // must have a branch here or the code does not compile.
                val message = when (event) {
                    is SettingsEvent.BackupDone -> this.backupDone
                    is SettingsEvent.BackupFailed -> this.backupFailed

                    is SettingsEvent.BackupDirectoryDeclined ->
                        resources.getString(R.string.settings_backup_dir_declined)

                    is SettingsEvent.RestoreDone -> {
                        val result = event.result
                        buildString {
                            append(
                                resources.getString(
                                    R.string.settings_restore_done_counts,
                                    result.messages,
                                    result.transactions,
                                    result.accounts,
                                    result.rules,
                                    result.reminders,
                                ),
                            )
                            // Example: defaultedValues 0 and skippedRows 2 appends a space and the
                            // issues sentence. When both are 0, only the counts sentence is shown.
                            if (result.defaultedValues > 0 || result.skippedRows > 0) {
                                append(' ')
                                append(
                                    resources.getString(
                                        R.string.settings_restore_done_issues,
                                        result.defaultedValues,
                                        result.skippedRows,
                                    ),
                                )
                            }
                        }
                    }

                    is SettingsEvent.RestoreFailed -> {
                        val reason = event.reason
                        // A null reason falls back to the generic restoreFailed text passed in by
                        // the caller.
                        if (reason != null) {
                            resources.getString(R.string.settings_restore_failed_reason, reason)
                                ?: this.restoreFailed
                        } else {
                            this.restoreFailed
                        }
                    }

                    is SettingsEvent.SettingsBackupDone ->
                        resources.getString(R.string.settings_backup_settings_done)

                    is SettingsEvent.SettingsBackupFailed ->
                        resources.getString(R.string.settings_backup_settings_failed)

                    is SettingsEvent.SettingsRestoreDone -> buildString {
                        append(resources.getString(R.string.settings_restore_settings_done, event.result.applied))
                        // Example: skipped 0 shows only the applied count, while skipped 3 appends
                        // the skipped sentence after a space.
                        if (event.result.skipped > 0) {
                            append(' ')
                            append(resources.getString(R.string.settings_restore_settings_skipped, event.result.skipped))
                        }
                    }

                    is SettingsEvent.SettingsRestoreFailed ->
                        resources.getString(R.string.settings_restore_settings_failed)

                    is SettingsEvent.SortDone ->
                        resources.getString(R.string.settings_sort_done_count, event.count)

                    is SettingsEvent.OtpCleared ->
                        resources.getString(R.string.settings_clear_otp_done, event.count)

                    is SettingsEvent.OtpClearEmpty ->
                        resources.getString(R.string.settings_clear_otp_empty)

                    is SettingsEvent.LastSectionKept ->
                        resources.getString(R.string.settings_last_section_kept)
                }
                // showSnackbar suspends until the snackbar is dismissed. The next event from the
                // flow waits until the current message is gone.
                snackbarHostState.showSnackbar(message)
            }
            else -> this.emit(value as SendEvent)
        }
    }

    /**
     * Handles conversation send results. A plain sent result only shows a message, while a failure
     * waits for the user's choice.
     */
    suspend fun emit(event: SendEvent) {
        when (event) {
            is `SendEvent$Sent` -> {
                snackbarHostState.showSnackbar(backupDone)
            }
            is `SendEvent$Failed` -> {
                // An indefinite duration keeps the failure visible until the action is tapped or
                // the snackbar is dismissed.
                val result = snackbarHostState.showSnackbar(
                    message = backupFailed,
                    actionLabel = restoreFailed,
                    duration = SnackbarDuration.Indefinite,
                )
                val messageId = event.messageId
                // A messageId of -1 means there is nothing to retry. The retry runs only when the
                // action was performed and the id is real.
                if (result == SnackbarResult.ActionPerformed && messageId != -1L) {
                    val viewModel = resources as ConversationViewModel
                    // Launched in viewModelScope on the view model's ioDispatcher, so the retry is
                    // not tied to this collector's coroutine and runs off the caller's context.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = retry(viewModel, messageId))
                }
            }
        }
    }
}

/**
 * Wraps the retry call in a suspend CoroutineScope lambda so it can be passed directly as the
 * block to launch.
 */
private fun retry(vm: ConversationViewModel, messageId: Long): suspend CoroutineScope.() -> Unit = {
    vm.retry(messageId)
}
