/*
 * Tests that reminders are armed as alarms and posted as notifications, using Robolectric's shadow
 * AlarmManager and NotificationManager and reminders stored in a RepositoryFixture database.
 * ReminderAlarmScheduler reads the reminders and the settings to arm the alarms, and
 * ReminderNotifier posts through a NotificationSectionGate over the same settings. The first test
 * arms a future bill, a past EMI and a future delivery. It then checks the trigger times and the
 * receiver intent, posts the bill's notification directly, and cancels the alarms. The second test
 * turns the alerts section off and expects no alarms and no notifications.
 */
package app.talrafen.work

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.domain.model.ReminderType
import app.talrafen.notification.NotificationSectionGate
import app.talrafen.notification.ReminderNotifier
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmsTest {
    private val f = RepositoryFixture()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The shadow records every alarm that is set, along with its trigger time and PendingIntent.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * The shadow records every notification that is posted.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    // Wired as SwitchingProvider ids 41 and 48 wire them.
    private val scheduler = ReminderAlarmScheduler(context, f.database.reminderDao(), f.settings)
    private val notifier = ReminderNotifier(context, NotificationSectionGate(f.settings))

    @After
    fun close() = f.close()

    /**
     * Every reminder gets the same amounts, 5,000 due and 250 minimum, so the notification text
     * can be checked exactly.
     */
    private fun reminder(type: ReminderType, dueDate: Long, label: String) =
        ReminderEntity(type = type, dueDate = dueDate, totalDue = 5_000.0, minDue = 250.0, accountLast4 = "1234",
            bankName = "HDFC", label = label, rawSmsId = 1, createdAt = 0)

    @Test
    fun upcomingRemindersAreArmedAndPostedWhenTheAlarmGoesOffPastOnesAreNotArmed() = runBlocking<Unit> {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val dao = f.database.reminderDao()
        // Due in three days, so its ring falls at 9:00 on the day before, two calendar days ahead.
        val bill = dao.insert(reminder(ReminderType.CREDIT_CARD, now + 3 * day, "HDFC card"))
        dao.insert(reminder(ReminderType.EMI, now - day, "Past EMI"))
        dao.insert(reminder(ReminderType.DELIVERY, now + 5 * day, "Amazon"))

        scheduler.rescheduleAll()

        // The past reminder gets no alarm; the others ring at 9:00 the day before they are due.
        val scheduled = alarms.scheduledAlarms.sortedBy { it.triggerAtMs }
        // The bill and the delivery are armed; the EMI was due yesterday and gets no alarm.
        assertEquals(2, scheduled.size)
        // Sorted by trigger time, so index 0 is the bill (due in three days) ahead of the delivery
        // (due in five).
        val ring = Calendar.getInstance().apply { timeInMillis = scheduled[0].triggerAtMs }
        assertEquals(9, ring.get(Calendar.HOUR_OF_DAY))
        // A range is checked rather than an exact time because 9:00 two days ahead lies between
        // now plus one day and now plus three days at any hour of the test run.
        assertTrue(scheduled[0].triggerAtMs in (now + day)..(now + 3 * day))

        // The alarm reaches ReminderAlarmReceiver, which hands the reminder to the notifier.
        val intent = shadowOf(scheduled[0].operation).savedIntent
        assertEquals("app.talrafen.receiver.ReminderAlarmReceiver", intent.component!!.className)
        // The reminder id travels as a long extra; -1 would mean the extra is missing.
        assertEquals(bill, intent.getLongExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID, -1))
        // Called directly, as the receiver would call it when the alarm fires.
        notifier.notify(dao.getById(bill)!!)
        val posted = notifications.allNotifications.single()
        assertTrue(posted.extras.getString("android.title")!!.startsWith("HDFC card due "))
        // A totalDue of 5000.0 is shown with the rupee sign, a thousands separator and two
        // decimals.
        assertEquals("Amount due: ₹5,000.00", posted.extras.getString("android.text"))

        // Removes every alarm armed above, leaving the shadow's list empty.
        scheduler.cancelUpcoming()
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun withTheAlertsSectionOffNothingIsArmedOrPosted() = runBlocking<Unit> {
        val id = f.database.reminderDao().insert(reminder(ReminderType.DELIVERY, System.currentTimeMillis() + 3 * 86_400_000L, "Amazon"))
        // Turned off after the reminder is stored but before the scheduler and the notifier run,
        // so both of them see the section disabled.
        f.settings.setAlertsSectionEnabled(false)

        scheduler.rescheduleAll()
        notifier.notify(f.database.reminderDao().getById(id)!!)

        // Even a reminder three days ahead is not armed while the section is off.
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(0, notifications.allNotifications.size)
    }
}
