package app.talrafen.ui.alerts

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.ReminderDao_Impl
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionDao_Impl
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.ReminderType
import app.talrafen.ui.ScreenTest
import app.talrafen.ui.finance.MessageLookupModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AlertsScreenTest : ScreenTest() {
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun shows(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    private fun button(label: String, card: String) = compose.onNode(hasText(label) and hasAnyAncestor(hasText(card, substring = true)))

    @Test
    fun filterDismissRestoreDeleteClearOlderAndOpenSource() {
        val db = f.database
        val reminders = db.reminderDao()
        val now = System.currentTimeMillis()
        val (source, bill, emi) = runBlocking {
            val source = f.stored(7L, "AX-HDFCBK", "Card bill due")
            Triple(
                source,
                reminders.insert(ReminderEntity(type = ReminderType.CREDIT_CARD, dueDate = now + 5 * day, totalDue = 900.0, minDue = null, accountLast4 = "1234", bankName = "HDFC", rawSmsId = source, createdAt = now)),
                reminders.insert(ReminderEntity(type = ReminderType.EMI, dueDate = now - 10 * day, totalDue = 5000.0, minDue = null, accountLast4 = "9876", bankName = "SBI", rawSmsId = 98L, createdAt = now - 20 * day)))
        }
        runBlocking { reminders.insert(ReminderEntity(type = ReminderType.DELIVERY, dueDate = null, totalDue = null, minDue = null, accountLast4 = null, bankName = "Amazon", label = "AWB1", rawSmsId = 99L, createdAt = now)) }
        val finance = FinanceRepositoryImpl(db.transactionDao() as TransactionDao_Impl, db.accountDao() as AccountDao_Impl, db.reminderDao() as ReminderDao_Impl)
        val vm = AlertsViewModel(finance, f.settings, MessageLookupModule.provideMessageLookup(db.messageDao()), Dispatchers.IO)
        var opened: Pair<Long, Long>? = null
        compose.setContent { AlertsScreen({ t, m -> opened = t to m }, {}, {}, vm) }

        // Pills with counts; a filter shows only its reminders.
        shows("Tracking: AWB1")
        compose.onNodeWithText("All 3").assertExists()
        compose.onNodeWithText("Deliveries 1").performClick()
        gone("HDFC")
        compose.onNodeWithText("Bills 2").performClick()
        shows("HDFC")
        gone("AWB1")
        compose.onNodeWithText("All 3").performClick()
        shows("AWB1")

        // The source message opens in its conversation.
        compose.onNodeWithText("HDFC").performClick()
        compose.waitUntil(5_000) { opened != null }
        assertEquals(7L to source, opened)

        // A dismissed reminder moves to past and back on restore.
        compose.onNodeWithText("Past (1)").assertExists()
        button("Dismiss", "HDFC").performClick()
        shows("Past (2)")
        compose.onNodeWithText("Past (2)").performClick()
        button("Restore", "HDFC").performClick()
        shows("Past (1)")
        button("Dismiss", "HDFC").assertExists()

        // Delete for good, then clear older after the confirm.
        button("Delete forever", "SBI").performClick()
        gone("SBI")
        button("Dismiss", "AWB1").performClick()
        shows("Past (1)")
        compose.onNodeWithText("Clear older").performClick()
        shows("Clear older alerts?")
        compose.onAllNodesWithText("Clear older").onLast().performClick()
        gone("AWB1")
        gone("Past (")
        compose.onNodeWithText("HDFC").assertExists()
        assertEquals(listOf(bill), runBlocking { reminders.upcoming(0L) }.map { it.id })
        assertEquals(null, runBlocking { reminders.getById(emi) })
    }
}
