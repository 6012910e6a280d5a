/*
 * Bundles three inbox actions behind one no-argument callback: handling an OTP, launching a
 * URI-based activity, or validating a scheduled time. It chooses the action by kind and casts the
 * four untyped slots to what that action needs. Slot contents differ per kind, so a mismatched
 * cast throws ClassCastException when invoked.
 */
package app.talrafen.ui.inbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TimePickerState
import androidx.lifecycle.viewModelScope

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class InboxScreenCallbacks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val message: String,
    private val kind: Int,
) : () -> Unit {

    /**
     * Builds kind 2, storing the context in the third slot and onPicked in the fourth.
     */
    constructor(
        datePicker: DatePickerState,
        timePicker: TimePickerState,
        context: Context,
        message: String,
        onPicked: (Long) -> Unit,
    ) : this(datePicker, timePicker, context, onPicked, message, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val messageId: Long = (second as LatestOtp).messageId
                val viewModel = first as InboxViewModel
                // Marking the OTP handled and showing the snackbar are launched separately, so
                // neither waits for the other.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.markOtpHandled(messageId) }
                val snackbar = fourth as SnackbarHostState
                (third as CoroutineScope).launch { snackbar.showSnackbar(message) }
            }
            1 -> {
                val launcher = second as ManagedActivityResultLauncher<Uri, *>
                val uri = (first as () -> Uri).invoke()
                // Only ActivityNotFoundException is caught: the callback gets false and the
                // message is toasted, while other exceptions propagate.
                try {
                    launcher.launch(uri)
                } catch (e: ActivityNotFoundException) {
                    (third as (Boolean) -> Unit).invoke(false)
                    Toast.makeText(fourth as Context, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val selectedDateMillis = (first as DatePickerState).selectedDateMillis
                // With no date picked nothing happens, not even the toast.
                if (selectedDateMillis != null) {
                    val timePicker = second as TimePickerState
                    val hour = timePicker.hour
                    val minute = timePicker.minute
                    val zone = ZoneId.systemDefault()
                    // The picked day is read in UTC, then combined with the picked time in the local zone.
                    val scheduledAt = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC).toLocalDate()
                        .atTime(hour, minute).atZone(zone).toInstant().toEpochMilli()
                    // Example: date millis 0 (1970-01-01) with 09:30 in a UTC+05:30 zone gives
                    // 04:00 UTC, or 14,400,000 ms. A time at or before now shows the toast instead
                    // of calling onPicked.
                    if (scheduledAt <= System.currentTimeMillis()) {
                        Toast.makeText(third as Context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        (fourth as (Long) -> Unit).invoke(scheduledAt)
                    }
                }
            }
        }
    }
}
