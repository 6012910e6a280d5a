package app.talrafen.ui.common

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats a message timestamp: a time of day for today → "Yesterday" → a weekday
 * name within the past week → a date → a date with the year across years.
 */
object RelativeTime {

    /**
     * Locale.ENGLISH keeps month and weekday names English whatever the device locale.
     */
    @JvmField
    val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
    @JvmField
    val dayFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH) // Mon, Tue
    @JvmField
    val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH) // 17 May
    @JvmField
    val dateYearFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)

    fun format(epochMillis: Long): String {
        val now = System.currentTimeMillis()
        // Day boundaries follow the device zone, read on every call.
        val zone = ZoneId.systemDefault()
        val messageDate = Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate()
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()

        return when {
            messageDate == today -> timeFormat.format(Instant.ofEpochMilli(epochMillis).atZone(zone))
            messageDate == today.minusDays(1) -> "Yesterday"
            // Only 2 to 6 days back reach here; a message exactly 7 days old falls through to a
            // date, so a weekday name never matches today's.
            messageDate.isAfter(today.minusDays(7)) ->
                dayFormat.format(Instant.ofEpochMilli(epochMillis).atZone(zone))
            messageDate.year == today.year ->
                dateFormat.format(Instant.ofEpochMilli(epochMillis).atZone(zone))
            else ->
                dateYearFormat.format(Instant.ofEpochMilli(epochMillis).atZone(zone))
        }
    }
}
