/*
 * Drives ingestIncoming end to end. An alert is stored once, categorised and its extracted fields
 * kept as JSON, and an echo from another route joins its thread and merges into one transaction.
 * Bill and delivery texts create reminders. The second test sets blocked lists in settings, then
 * waits for the fixture's hot copies to match before ingesting, since ingest reads those copies.
 */
package app.talrafen.data.repository

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ReminderType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IngestTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    @Test
    fun incomingSmsIsStoredOnceInItsSendersThreadWithWhatItYields() = runBlocking {
        val alert = "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00"
        // Two calls with the same sender, body, time and system id: the second reports duplicate
        // and returns the first row.
        val first = f.repository.ingestIncoming("VM-HDFCBK", alert, 1_000L, 11L)
        val again = f.repository.ingestIncoming("VM-HDFCBK", alert, 1_000L, 11L)
        assertFalse(first.duplicate)
        assertEquals(Category.IMPORTANT, first.entity.category)
        // The extracted amount is kept as the matched text, "500.00", not as a number.
        assertTrue(first.entity.extractedDataJson!!.contains("\"amount\":\"500.00\""))
        assertTrue(again.duplicate)
        assertEquals(first.entity.id, again.entity.id)
        // Another route of the same bank lands in the same thread; its echo of the same payment
        // merges into the stored transaction.
        val echo = f.repository.ingestIncoming("AD-HDFCBK-S", "Rs 500.00 debited from A/c XX1234. Ref no 123456789012", 30_000L, 12L)
        assertEquals(first.entity.threadId, echo.entity.threadId)
        assertEquals(2, f.repository.idsInThread(first.entity.threadId).size)
        val transactions = f.database.transactionDao().getRecentTransactions(10)
        // The echo repeats the amount and reference, so only one transaction exists.
        assertEquals(1, transactions.size)
        // The first alert's balance survives the merge, because the echo states none.
        assertEquals(10_000.0, f.database.accountDao().findByNumberAndBank("xx1234", transactions[0].bankName)!!.lastKnownBalance)

        f.repository.ingestIncoming("VM-HDFCBK", "Credit card XX1234 statement: total amount due Rs 5,000, minimum due Rs 250, due date 20/12/2026", 40_000L, 13L)
        f.repository.ingestIncoming("AX-AMAZON", "Your Amazon order #408-1234567 will be delivered today", 50_000L, 14L)
        val reminders = f.database.reminderDao().getAllForBackup()
        // The statement's reminder carries the total due of 5000, not the minimum of 250.
        assertTrue(reminders.any { it.type != ReminderType.DELIVERY && it.totalDue == 5_000.0 })
        // The delivery text has no date, and its reminder is given the message timestamp, 50000,
        // as its due date.
        assertTrue(reminders.any { it.type == ReminderType.DELIVERY && it.dueDate == 50_000L })
    }

    @Test
    fun blockedSenderOrKeywordIsStoredAlreadyDeleted() = runBlocking {
        f.settings.setBlockedSenders(setOf("SPAMCO"))
        f.settings.setBlockedKeywords(setOf("lottery"))
        // The settings writes reach the hot gates asynchronously. Without this wait, ingest could
        // still see the empty sets.
        f.awaitBlocked(setOf("lottery"), setOf("SPAMCO"))
        val bySender = f.repository.ingestIncoming("VM-SPAMCO", "Big sale today", 1_000L, 21L).entity
        // Keyword matching ignores case: LOTTERY hits the blocked "lottery".
        val byKeyword = f.repository.ingestIncoming("+91 98765 43210", "You won the LOTTERY", 2_000L, 22L).entity
        assertNotNull(bySender.deletedAt)
        assertTrue(bySender.isBlockedSender)
        assertNotNull(byKeyword.deletedAt)
        // A keyword hit deletes the message on arrival but does not mark its sender as blocked.
        assertFalse(byKeyword.isBlockedSender)
    }
}
