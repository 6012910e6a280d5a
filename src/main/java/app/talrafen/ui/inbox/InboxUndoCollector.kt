/*
 * Reacts to values emitted from flows and picks one of several unrelated behaviours by `classId`,
 * reading the four untyped constructor fields as different types for each one. Ids 0, 4 and 5 show
 * an undo snackbar for an `UndoUiEvent` and, if its action is tapped, run `undo()` on the inbox,
 * conversation or archived view model. Id 1 keeps press, hover and focus counters in shared
 * `Ref.IntRef` holders and redraws an indication when the derived flags change. Id 2 opens or
 * closes a text input session on focus changes. Id 3 turns a month-list scroll position into a
 * month start time. Every other id cancels and joins the previous job before it launches a new
 * transform job.
 */
package app.talrafen.ui.inbox

import android.content.res.Resources
import r8.androidx.compose.foundation.DefaultDebugIndicationInstance
import r8.androidx.compose.foundation.isFocused
import r8.androidx.compose.foundation.isHovered
import r8.androidx.compose.foundation.isPressed
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import r8.androidx.compose.foundation.lazy.scrollPosition
import androidx.compose.foundation.text.LegacyTextFieldState
import r8.androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import r8.androidx.compose.foundation.text.startInputSession
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import androidx.lifecycle.viewModelScope
import app.talrafen.R
import app.talrafen.ui.common.UndoUiEvent
import app.talrafen.ui.common.`UndoUiEvent$Archived` as Archived
import app.talrafen.ui.common.`UndoUiEvent$Deleted` as Deleted
import app.talrafen.ui.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import r8.kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import r8.kotlinx.coroutines.flow.internal.ChildCancelledException
import r8.kotlinx.coroutines.flow.internal.transform
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

/**
 * Flow collector whose behaviour is selected by [classId]; the captured values are interpreted per variant.
 */
class InboxUndoCollector(
    val resources: Any,
    val snackbarHostState: Any,
    val undoLabel: Any,
    val viewModel: Any,
    val classId: Int,
) : FlowCollector<Any?> {
    /**
     * Each id expects its own set of field types, so a collector built with the wrong values for
     * its id fails with ClassCastException on its first emission.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0, 4, 5 -> {
                // Hands the value to the typed overload below, which runs the snackbar flow for
                // ids 0, 4 and 5.
                emit(value as UndoUiEvent)
                return
            }

            1 -> {
                val interaction = value as Interaction
                val isPressed = interaction is PressInteraction.Press
                // The three counters live in `Ref.IntRef` holders passed in at construction, so
                // their counts carry over between emissions.
                val focusCount = undoLabel as Ref.IntRef
                val hoverCount = snackbarHostState as Ref.IntRef
                val pressCount = resources as Ref.IntRef
                when {
                    isPressed -> {
                        pressCount.element++
                    }

                    // Release and Cancel both end a press, so each one undoes one earlier Press.
                    interaction is PressInteraction.Release -> {
                        pressCount.element--
                    }

                    interaction is PressInteraction.Cancel -> {
                        pressCount.element--
                    }

                    interaction is HoverInteraction.Enter -> {
                        hoverCount.element++
                    }

                    interaction is HoverInteraction.Exit -> {
                        hoverCount.element--
                    }

                    interaction is FocusInteraction.Focus -> {
                        focusCount.element++
                    }

                    interaction is FocusInteraction.Unfocus -> {
                        focusCount.element--
                    }
                }
                // A flag stays on while its count is above zero, so overlapping interactions keep
                // it set until the last one ends. For example, two Press events then one Release
                // leave pressCount at 1, so pressed is still true.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val indicationInstance = viewModel as DefaultDebugIndicationInstance
                // Only flags that actually differ are written, and `stateChanged` records whether
                // any of them did.
                var stateChanged = false
                if (indicationInstance.isPressed != pressed) {
                    indicationInstance.isPressed = pressed
                    stateChanged = true
                }
                if (indicationInstance.isHovered != hovered) {
                    indicationInstance.isHovered = hovered
                    stateChanged = true
                }
                if (indicationInstance.isFocused != focused) {
                    indicationInstance.isFocused = focused
                    stateChanged = true
                }
                if (stateChanged) {
                    // Asks for at most one redraw per emission, however many flags changed, and
                    // none when nothing changed.
                    indicationInstance.invalidateDraw()
                }
            }

            2 -> {
                // The emitted value is a focus flag, and the session opens only when it is true
                // and the text field state also reports focus.
                val isFocused = value as Boolean
                val state = resources as LegacyTextFieldState
                if (isFocused && state.hasFocus) {
                    val selectionManager = undoLabel as TextFieldSelectionManager
                    val value = selectionManager.value
                    val offsetMapping = selectionManager.offsetMapping
                    // Opens the session with the selection manager's current value and offset
                    // mapping; here `snackbarHostState` holds the TextInputService and `viewModel`
                    // holds the ImeOptions.
                    startInputSession(
                        snackbarHostState as TextInputService,
                        state,
                        value,
                        viewModel as ImeOptions,
                        offsetMapping,
                    )
                } else {
                    // Runs whenever the emitted flag is false or the state has no focus.
                    endInputSession(state)
                }
            }

            3 -> {
                (value as Number).toInt()
                val state = resources as LazyListState
                // Each list item is one month; the index splits into a year offset and a 1-based month.
                val changeYear = state.scrollPosition.index / 12
                // For example, index 14 gives a year offset of 1 and month 3.
                val month = state.scrollPosition.index % 12 + 1
                // The year count starts from the first year of the `IntRange` held in `viewModel`.
                val year = (viewModel as IntRange).first + changeYear
                // The month start in UTC milliseconds goes to the callback held in
                // `snackbarHostState`, which is the result of this branch.
                val calMonth = (undoLabel as CalendarModel).getMonth(year, month)
                @Suppress("UNCHECKED_CAST")
                (snackbarHostState as (Long) -> Unit).invoke(calMonth.startUtcTimeMillis)
                return
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val consumerJobRef = resources as Ref.ObjectRef<Job?>
                val consumerJob = consumerJobRef.element
                if (consumerJob != null) {
                    // The old job is cancelled and then joined, so its transform has fully stopped
                    // before the next one starts and only one transform runs at a time.
                    consumerJob.cancel(
                        ChildCancelledException(
                            "Child of the scoped flow was cancelled",
                        ),
                    )
                    consumerJob.join()
                }
                // Starting UNDISPATCHED runs the transform in the calling coroutine up to its
                // first suspension, before `launch` returns.
                val nextJob =
                    (snackbarHostState as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                        @Suppress("UNCHECKED_CAST")
                        (undoLabel as ChannelFlowTransformLatest<Any?, Any?>).transform
                            .invoke(viewModel as FlowCollector<Any?>, value)
                    }
                // Stores the new job so the next emission can cancel it.
                consumerJobRef.element = nextJob
                return
            }
        }
    }

    /**
     * Builds a plural message from the event's count, shows it with the undo label as the action,
     * and runs `undo()` on the view model for the given id if the action is tapped.
     */
    suspend fun emit(event: UndoUiEvent) {
        when (classId) {
            0 -> {
                // A Deleted event selects the deleted plural, and any other event is cast to
                // Archived. The count is passed twice, once to choose the plural form and once as
                // the format argument, so a count of 1 and a count of 3 get different wording.
                val message =
                    when (event) {
                        is Deleted ->
                        { (resources as Resources).getQuantityString(
                            R.plurals.undo_deleted,
                            event.count,
                            event.count,
                        ) }
                    else ->
                        (resources as Resources).getQuantityString(
                            R.plurals.undo_archived,
                            (event as Archived).count,
                            event.count,
                        )
                }
                // `showSnackbar` suspends until the snackbar is dismissed or its action is tapped,
                // so the next event is not collected until then.
                val result =
                    (snackbarHostState as SnackbarHostState).showSnackbar(
                        message,
                        undoLabel as String,
                        duration = SnackbarDuration.Short,
                    )
                // Only a tap on the action undoes; a dismissed snackbar leaves the change in
                // place.
                if (result == SnackbarResult.ActionPerformed) {
                    val viewModel = viewModel as InboxViewModel
                    // The undo is launched in the view model's scope on its IO dispatcher, so
                    // cancelling the collecting coroutine does not cancel it.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.undo()
                    }
                }
            }

            // Same flow as id 0, but the undo goes to a ConversationViewModel.
            4 -> {
                val message =
                    when (event) {
                        is Deleted ->
                        { (resources as Resources).getQuantityString(
                            R.plurals.undo_deleted,
                            event.count,
                            event.count,
                        ) }
                    else ->
                        (resources as Resources).getQuantityString(
                            R.plurals.undo_archived,
                            (event as Archived).count,
                            event.count,
                        )
                }
                val result =
                    (snackbarHostState as SnackbarHostState).showSnackbar(
                        message,
                        undoLabel as String,
                        duration = SnackbarDuration.Short,
                    )
                if (result == SnackbarResult.ActionPerformed) {
                    val viewModel = viewModel as ConversationViewModel
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.undo()
                    }
                }
            }

            else -> {
                // Id 5, and any other id that reaches this overload, uses the same flow with an
                // ArchivedViewModel.
                val message =
                    when (event) {
                        is Deleted ->
                        { (resources as Resources).getQuantityString(
                            R.plurals.undo_deleted,
                            event.count,
                            event.count,
                        ) }
                    else ->
                        (resources as Resources).getQuantityString(
                            R.plurals.undo_archived,
                            (event as Archived).count,
                            event.count,
                        )
                }
                val result =
                    (snackbarHostState as SnackbarHostState).showSnackbar(
                        message,
                        undoLabel as String,
                        duration = SnackbarDuration.Short,
                    )
                // As in the other branches, only ActionPerformed launches the undo.
                if (result == SnackbarResult.ActionPerformed) {
                    val viewModel = viewModel as ArchivedViewModel
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.undo()
                    }
                }
            }
        }
    }
}
