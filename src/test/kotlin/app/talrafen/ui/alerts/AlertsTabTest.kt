/*
 * Receives four SMS through the repository's ingest before MainActivity opens, then works the
 * alerts tab by its visible texts: filter pills with counts, dismiss and restore between the
 * active list and Past, delete forever, clearing older alerts after a confirm, and opening a
 * reminder's source message. Every wait polls the semantics tree for up to five seconds, so each
 * check runs only once the screen has caught up. A second run starts with nothing received and
 * expects the empty state. A third sends the reminder alarm's broadcast straight to its receiver
 * and launches the app from the posted notification's intent.
 */
package app.talrafen.ui.alerts

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.receiver.ReminderAlarmReceiver
import app.talrafen.ui.TabsRun
import app.talrafen.work.ReminderAlarmScheduler
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the start: bill, due and delivery messages received, then the alerts tab and a reminder's notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AlertsTabTest : TabsRun() {
    /**
     * Read straight from the app's database, to count what is left after clearing older alerts and
     * to find a bill's reminder by its SMS row id.
     */
    private val reminders = component.provideDatabaseProvider.get().reminderDao()

    /**
     * Due dates written the way the messages write them, counted from today, so date(5) is five
     * days ahead and date(-10) ten days back, whenever the run happens.
     */
    private fun date(days: Long) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))
    /**
     * A clickable label inside a card whose text contains [card]; after the wait, onNode fails
     * unless exactly one node matches, so the card text must pick a single card.
     */
    private fun button(label: String, card: String): SemanticsNodeInteraction {
        val matcher = hasText(label) and hasClickAction() and hasAnyAncestor(hasText(card, substring = true))
        compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNode(matcher)
    }

    /** The filter pill [name] with its count badge [count]. */
    private fun pill(name: String, count: Int) = compose.onNode(hasText(name) and hasText("$count") and hasClickAction())

    @Test
    fun pillsDismissRestoreDeleteClearOlderAndOpenTheSourceMessage() {
        // Received 30, 20, 10 and 5 minutes ago, so the four arrive in that order.
        val card = received("AX-ICICIB-S", "ICICI Bank Credit Card XX4321 statement: Total amount due Rs 18,250.00, Minimum amount due Rs 920.00, due date ${date(5)}.", 30)
        received("VM-AIRTEL-S", "Your Airtel postpaid bill of Rs 799.00 is due on ${date(10)}. Pay now to avoid late fee.", 20)
        received("VM-BAJAJF-S", "EMI of Rs 12,500.00 for your loan A/c XX7788 is due on ${date(-10)}.", 10)
        received("AX-AMAZON", "Your Amazon order #408-1234567 will be delivered tomorrow", 5)
        launchOnTab(R.string.nav_alerts).use {
            // Pills with counts; a filter shows only its reminders.
            shows("₹18,250.00")
            shows("₹920.00")
            shows("•• 4321")
            pill("All", 4).assertExists()
            pill("Deliveries", 1).performClick()
            gone("₹18,250.00")
            shows("Delivery")
            // With four reminders in all and one delivery, the other three count as bills.
            pill("Bills", 3).performClick()
            shows("₹799.00")
            // Exact text, since the Deliveries pill contains the word and stays on screen.
            gone("Delivery", substring = false)
            pill("All", 4).performClick()
            shows("Delivery")

            // A dismissed reminder moves to past and back on restore.
            shows("Past (1)")
            button("Dismiss", "₹799.00").performClick()
            shows("Past (2)")
            click("Past (2)")
            button("Restore", "₹799.00").performClick()
            shows("Past (1)")
            button("Dismiss", "₹799.00").assertExists()

            // Delete for good, then clear older after the confirm.
            button("Delete forever", "₹12,500.00").performClick()
            gone("₹12,500.00")
            // With the EMI deleted, past is empty and its header goes with it, not just the count.
            gone("Past (")
            // The delivery card is found by its Expected text; dismissing it leaves it alone in
            // past.
            button("Dismiss", "Expected").performClick()
            shows("Past (1)")
            click("Clear older")
            shows("Clear older alerts?")
            // The button that opened the dialog and the confirm now both match this text; the last
            // match is clicked.
            compose.onAllNodes(hasText("Clear older") and hasClickAction()).onLast().performClick()
            gone("Past (")
            gone("Delivery", substring = false)
            // Four reminders, less the deleted EMI and the cleared delivery, leave two: the card
            // statement and the postpaid bill.
            assertEquals(2, runBlocking { reminders.getAllForBackup() }.size)

            opensConversation(card) { compose.onAllNodes(hasText("₹18,250.00", substring = true) and hasClickAction()).onFirst().performClick() }
        }
    }

    @Test
    fun noRemindersShowTheEmptyState() {
        launchOnTab(R.string.nav_alerts).use { shows(app.getString(R.string.alerts_empty_title)) }
    }

    @Test
    fun aRemindersAlarmPostsANotificationThatOpensTheAlertsTab() {
        val bill = received("VM-AIRTEL-S", "Your Airtel postpaid bill of Rs 799.00 is due on ${date(3)}. Pay now to avoid late fee.", 5)
        // The reminder made from the bill, found by its SMS row id; single fails if ingest made
        // none or several.
        val reminder = runBlocking { reminders.getAllForBackup() }.single { it.rawSmsId == bill.id }
        app.sendBroadcast(Intent(ReminderAlarmScheduler.ACTION).setComponent(ComponentName(app, ReminderAlarmReceiver::class.java))
            .putExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID, reminder.id))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The main looper is idled between checks so work posted to it runs; withTimeout fails the
        // run if nothing is posted within ten seconds.
        runBlocking { withTimeout(10_000L) { while (notifications.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); delay(10L) } } }

        // The notification's tap target as an Intent; launching with it stands for the user
        // tapping the notification.
        val intent = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(intent).use {
            shows("₹799.00")
            compose.onNode(hasText(app.getString(R.string.nav_alerts)) and hasClickAction()).assertIsSelected()
            // The top bar's search action opens the search.
            compose.onNode(hasContentDescription(app.getString(R.string.action_search))).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
