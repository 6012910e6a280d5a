/*
 * Turns epoch-millisecond timestamps into English text in the device's default time zone.
 * DateLabel renders Today, Yesterday or a full date as a small muted row, and timestampLabel gives
 * day, month and clock time for scheduled sends.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talrafen.ui.common.RelativeTime
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class DateLabel(private val timestamp: Long) {
    @get:Composable
    private val label: String
        get() {
            // Only read so that RelativeTime is initialised.
            val timeFormat = RelativeTime.timeFormat
            // The current time is read only while composing, so the label stays the same after
            // midnight until something triggers a recomposition.
            val now = System.currentTimeMillis()
            val zone = ZoneId.systemDefault()
            // Both instants become calendar dates in the same zone, so days are compared by date
            // rather than by a 24-hour span: a message at 23:50 viewed at 00:10 shows Yesterday.
            val date = Instant.ofEpochMilli(timestamp).atZone(zone).toLocalDate()
            val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
            return when {
                date == today -> "Today"
                // Every other date, future ones included, falls to the full day, month name and
                // year form.
                date == today.minusDays(1) -> "Yesterday"
                else -> DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH).format(date)
            }
        }

    @Composable
    operator fun invoke() {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** A scheduled send's date and time, the time in 24-hour form when [is24Hour]. */
internal fun timestampLabel(timestamp: Long, is24Hour: Boolean): String =
    DateTimeFormatter.ofPattern(if (is24Hour) "d MMM, HH:mm" else "d MMM, h:mm a", Locale.ENGLISH)
        .format(Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()))
