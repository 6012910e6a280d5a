/*
 * Exercises FinanceViewModel against a repository backed by the test database. Three accounts are
 * upserted: a current HDFC account, an SBI account last updated 400 days ago, and an ICICI card
 * with a limit. Thirty-five transactions go on xx1234: two this month and 33 small debits forty
 * days back. The test waits for the first page, then checks the month's net, the split of accounts
 * into current and stale, the card's utilisation and the paging flag. It then reveals and conceals
 * balances, switches tabs, loads the next page and looks up source messages.
 */
package app.talrafen.ui.finance

import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.ReminderDao_Impl
import app.talrafen.data.db.TransactionDao_Impl
import app.talrafen.data.db.TransactionEntity
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import app.talrafen.ui.ViewModelTest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinanceViewModelTest : ViewModelTest() {

    /**
     * Waits up to 5 seconds for a loaded uiState that passes check.
     */
    private suspend fun FinanceViewModel.await(check: (FinanceUiState) -> Boolean) = withTimeout(5_000) { uiState.first { it.loaded && check(it) } }

    @Test
    fun summaryAccountsBalancesHiddenUntilRevealedAndLoadMore() = runBlocking {
        val db = f.database
        val finance = FinanceRepositoryImpl(db.transactionDao() as TransactionDao_Impl, db.accountDao() as AccountDao_Impl, db.reminderDao() as ReminderDao_Impl)
        val vm = FinanceViewModel(finance, f.settings, app.talrafen.ui.finance.MessageLookupModule.provideMessageLookup(db.messageDao()), BalanceVisibility(), Dispatchers.IO)
        val now = System.currentTimeMillis()
        val source = f.stored(5L, "AX-HDFCBK", "Rs 500 debited from a/c xx1234")
        db.accountDao().upsert(AccountEntity(accountNumber = "xx1234", bankName = "HDFC", type = AccountType.BANK, lastKnownBalance = 9000.0, creditLimit = null, lastUpdated = now))
        // A lastUpdated date 400 days old is what puts SBI in staleBankAccounts and not in
        // bankAccounts, according to the assertions below.
        db.accountDao().upsert(AccountEntity(accountNumber = "xx9999", bankName = "SBI", type = AccountType.BANK, lastKnownBalance = 10.0, creditLimit = null, lastUpdated = now - TimeUnit.DAYS.toMillis(400)))
        // The card carries 5000.0 against a 10000.0 limit. The assertions expect this to count as
        // WARNING and as one card above the safe limit.
        db.accountDao().upsert(AccountEntity(accountNumber = "xx4321", bankName = "ICICI", type = AccountType.CARD, lastKnownBalance = 5000.0, creditLimit = 10000.0, lastUpdated = now))
        fun tx(type: TransactionType, amount: Double, at: Long, rawSmsId: Long) =
            TransactionEntity(amount = amount, type = type, merchantName = null, accountNumber = "xx1234", bankName = "HDFC", timestamp = at, balance = null, referenceNumber = null, category = MerchantCategory.OTHER, rawSmsId = rawSmsId)
        db.transactionDao().insert(tx(TransactionType.DEBIT, 500.0, now, source))
        db.transactionDao().insert(tx(TransactionType.CREDIT, 2000.0, now - 1, 1000L))
        // Older than this month, so only the list counts them.
        for (i in 1..33) db.transactionDao().insert(tx(TransactionType.DEBIT, 1.0, now - TimeUnit.DAYS.toMillis(40) - i, 1000L + i))

        // With 35 transactions stored, the first page stops at PAGE and hasMoreTransactions is
        // true.
        val state = vm.await { it.latestTransactions.size == FinanceViewModel.PAGE }
        // 2000.0 credit minus 500.0 debit gives 1500.0. The 33 debits of 1.0 fall before this
        // month and are left out.
        assertEquals(1500.0, state.monthNet, 0.001)
        assertEquals(listOf("HDFC"), state.bankAccounts.map { it.bankName })
        assertEquals(listOf("SBI"), state.staleBankAccounts.map { it.bankName })
        assertEquals(UtilizationLevel.WARNING, state.creditCards.single().figures.level)
        assertEquals(1, state.cardsAboveSafeLimit)
        assertTrue(state.hasMoreTransactions)

        // Balances stay masked until the screen lock reveals them.
        assertTrue(state.balanceGated)
        // Balances start masked, with gating on and nothing revealed.
        assertFalse(state.balancesRevealed)
        // Each toggle is awaited, because the change reaches uiState asynchronously.
        vm.revealBalances()
        vm.await { it.balancesRevealed }
        vm.concealBalances()
        vm.await { !it.balancesRevealed }

        vm.setTab(FinanceTab.CARDS)
        // selectedTab is its own flow, separate from uiState, so it is awaited directly.
        assertEquals(FinanceTab.CARDS, withTimeout(5_000) { vm.selectedTab.first { it == FinanceTab.CARDS } })
        vm.loadMore()
        // The second page takes the rest: 2 + 33 = 35 rows, after which there is no more to load
        // and no load is still running.
        val more = vm.await { it.latestTransactions.size == 35 }
        assertFalse(more.hasMoreTransactions)
        assertFalse(more.isLoadingMore)

        // This relies on the earlier page starting with the debit at now, the latest transaction,
        // whose rawSmsId points at the stored message.
        assertEquals("Rs 500 debited from a/c xx1234", vm.smsBodyFor(state.latestTransactions.first()))
        // The account's source message is expected as thread 5 and the stored message's id, the
        // only message its transactions point at here.
        assertEquals(MessageRef(5L, source), vm.sourceMessageForAccount(state.bankAccounts.single()))
    }
}
