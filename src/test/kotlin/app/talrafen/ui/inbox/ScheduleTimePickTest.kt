/*
 * Checks the schedule-time callback built from a date picker state and a time picker state.
 * Yesterday at 09:30 is refused: the given text is shown as a toast and nothing is passed on.
 * Tomorrow at 09:30 passes exactly one epoch-millis value that lies after the current time. Picked
 * values are collected in a list, and ShadowToast exposes the latest toast text.
 */
package app.talrafen.ui.inbox

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ScheduleTimePickTest {

    @Test
    fun aPastScheduleTimeIsRefusedAndOnlyAFutureOneIsHandedOn() {
        val picked = ArrayList<Long>()
        // The picked day is given as its UTC-midnight millis, with the time fixed at 09:30 in
        // 24-hour mode. invoke() runs the callback once per call.
        fun pick(day: LocalDate) = InboxScreenCallbacks(
            DatePickerState(Locale.US, day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()),
            TimePickerState(9, 30, true),
            ApplicationProvider.getApplicationContext(), "Pick a time in the future", { picked += it },
        ).invoke()

        pick(LocalDate.now().minusDays(1))
        assertEquals("Pick a time in the future", ShadowToast.getTextOfLatestToast())
        assertTrue(picked.isEmpty())

        pick(LocalDate.now().plusDays(1))
        assertEquals(1, picked.size)
        assertTrue(picked.single() > System.currentTimeMillis())
    }
}
