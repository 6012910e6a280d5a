/*
 * Tests SenderBlocker against the fixture's settings and stored messages, and
 * FinanceRepositoryImpl reading the tables that ingestIncoming fills. Blocking works on the sender
 * reduced to its core code: a block given as AD-LOTTOX stores LOTTOX and flags a message from
 * VM-LOTTOX. The finance tests ingest alerts first, then read them back through the finance
 * repository's queries and flows.
 */
package app.talrafen.data.repository

import app.talrafen.di.uiPrefsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockingAndFinanceTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    @Test
    fun blockingASenderFlagsItsStoredMessagesAndUnblockingClearsThem() = runBlocking {
        // The blocker writes the blocked set to settings and updates the isBlockedSender flag of
        // stored messages through the repository.
        val blocker = SenderBlocker(f.settings, f.repository, f.context.uiPrefsDataStore, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val id = f.stored(3L, "VM-LOTTOX", "hello")
        // The route prefix here differs from the stored message's, yet the entry and the flag
        // still match.
        blocker.block("AD-LOTTOX")
        assertTrue("LOTTOX" in f.settings.blockedSenders.first())
        assertTrue(f.database.messageDao().getById(id)!!.isBlockedSender)
        // Unblocking with yet another route form removes the same entry and clears the flag again.
        blocker.unblock("VM-LOTTOX")
        assertFalse("LOTTOX" in f.settings.blockedSenders.first())
        assertFalse(f.database.messageDao().getById(id)!!.isBlockedSender)
    }

    @Test
    fun financeQueriesGiveAccountsSummaryAndTransactions() = runBlocking {
        // Two alerts on xx1234 with balances, then one on xx9999 with no balance. The timestamps
        // 1000, 2000 and 3000 order them.
        f.repository.ingestIncoming("VM-HDFCBK", "Rs 100.00 debited from A/c XX1234 at ZOMATO. Avl Bal Rs 900.00", 1_000L, 51L)
        f.repository.ingestIncoming("VM-HDFCBK", "Rs 50.00 credited to A/c XX1234. Avl Bal Rs 950.00", 2_000L, 52L)
        f.repository.ingestIncoming("VM-HDFCBK", "Rs 70.00 debited from A/c XX9999 at UBER", 3_000L, 53L)
        val finance = FinanceRepositoryImpl(f.database.transactionDao(), f.database.accountDao(), f.database.reminderDao())
        // The bank name is read back as ingest derived it, since the summary and per-account
        // queries take number and bank together.
        val bank = f.database.transactionDao().getRecentTransactions(1).single().bankName
        assertEquals(listOf("xx1234", "xx9999"), finance.getAccounts().first().map { it.accountNumber }.sorted())
        // 950 comes from the later alert, so the account keeps the newest stated balance.
        assertEquals(950.0, finance.getAccountSummary("xx1234", bank).first()!!.lastKnownBalance)
        // Newest first and limited to this account; the xx9999 debit is left out.
        assertEquals(listOf(2_000L, 1_000L), finance.getAccountTransactions("xx1234", bank, 10).first().map { it.timestamp })
        assertEquals(3, finance.getAllTransactions().first().size)
        // A limit of 1 gives only the newest transaction, the one at 3000.
        assertEquals(listOf(3_000L), finance.getRecentTransactions(1).first().map { it.timestamp })
    }

    @Test
    fun aBalanceStatementAloneUpdatesTheShownBalance() = runBlocking {
        f.repository.ingestIncoming("VM-HDFCBK", "Rs 100.00 debited from A/c XX1234 at ZOMATO. Avl Bal Rs 900.00", 1_000L, 51L)
        val finance = FinanceRepositoryImpl(f.database.transactionDao(), f.database.accountDao(), f.database.reminderDao())
        val bank = f.database.transactionDao().getRecentTransactions(1).single().bankName
        // produceIn turns the summary flow into a channel so each emission can be received in
        // turn. The first emission is the current 900.
        val balances = finance.getAccountSummary("xx1234", bank).map { it!!.lastKnownBalance }.produceIn(this)
        assertEquals(900.0, balances.receive())
        // A statement that only states a balance, with no debit or credit. The flow must emit 5000
        // within five seconds or withTimeout fails the test.
        f.repository.ingestIncoming("VM-HDFCBK-S", "Your A/c XX1234 Avl Bal is Rs 5,000.00 as on 05-Jan-27.", 2_000L, 52L)
        assertEquals(5_000.0, withTimeout(5_000) { balances.receive() })
        // produceIn launched a child of runBlocking, which would otherwise wait on it forever.
        balances.cancel()
    }
}
