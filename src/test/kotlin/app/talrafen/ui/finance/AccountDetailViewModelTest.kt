/*
 * Drives AccountDetailViewModel for account xx1234 at HDFC, named through its SavedStateHandle,
 * against a FinanceRepositoryImpl backed by the test database. Three transactions are inserted,
 * one of them on another account. The test waits until the loaded state counts the two that belong
 * here, then checks the chart sums, narrows the list to debits, adds a note and reads back the
 * source SMS body. Every check waits on uiState instead of reading it once, because the view model
 * does its work on Dispatchers.IO.
 */
package app.talrafen.ui.finance

import androidx.lifecycle.SavedStateHandle
import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.ReminderDao_Impl
import app.talrafen.data.db.TransactionDao_Impl
import app.talrafen.data.db.TransactionEntity
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountDetailViewModelTest : ViewModelTest() {

    /**
     * Suspends until uiState emits a loaded state that passes check, and fails with a timeout
     * after 5 seconds instead of hanging the test.
     */
    private suspend fun AccountDetailViewModel.await(check: (AccountDetailUiState) -> Boolean) =
        withTimeout(5_000) { uiState.first { it.loaded && check(it) } }

    @Test
    fun accountTransactionsFilterByDirectionAndKeepNotes() = runBlocking {
        val db = f.database
        // The DAOs are cast to their generated _Impl classes because the FinanceRepositoryImpl
        // constructor is called with those types here.
        val finance = FinanceRepositoryImpl(db.transactionDao() as TransactionDao_Impl, db.accountDao() as AccountDao_Impl, db.reminderDao() as ReminderDao_Impl)
        val vm = AccountDetailViewModel(SavedStateHandle(mapOf("accountNumber" to "xx1234", "bankName" to "HDFC")), finance, f.settings,
            MessageLookupModule.provideMessageLookup(db.messageDao()), BalanceVisibility(), Dispatchers.IO)
        // The stored message's id becomes each transaction's rawSmsId, which lets loadSms find
        // this body at the end.
        val source = f.stored(5L, "AX-HDFCBK", "Rs 500 debited from a/c xx1234")
        val now = System.currentTimeMillis()
        fun tx(type: TransactionType, amount: Double, at: Long, account: String = "xx1234") =
            TransactionEntity(amount = amount, type = type, merchantName = null, accountNumber = account, bankName = "HDFC", timestamp = at, balance = null, referenceNumber = null, category = MerchantCategory.OTHER, rawSmsId = source)
        db.transactionDao().insert(tx(TransactionType.DEBIT, 500.0, now))
        db.transactionDao().insert(tx(TransactionType.CREDIT, 2000.0, now - 1))
        // This one is on xx0000, so the account's list must leave out its 70.0; the wait for
        // loadedCount == 2 confirms that.
        db.transactionDao().insert(tx(TransactionType.DEBIT, 70.0, now - 2, account = "xx0000"))

        val all = vm.await { it.loadedCount == 2 }
        // Both of the account's transactions fall into a single chart entry, with credits 2000.0
        // and debits 500.0.
        assertEquals(listOf(2000.0), all.chart.map { it.credits })
        assertEquals(listOf(500.0), all.chart.map { it.debits })
        vm.filter.value = TxFilter.DEBITS
        val debits = vm.await { it.filter == TxFilter.DEBITS }
        val debit = debits.groups.single().transactions.single()
        assertEquals(500.0, debit.amount, 0.0)

        // The note is padded with spaces, and the next assertion expects "rent share", so the
        // stored note comes back trimmed.
        vm.addNote(debit.id, "  rent share ")
        // Waits for the note to become non-null, because addNote's write reaches uiState later.
        assertEquals("rent share", vm.await { it.groups.single().transactions.single().note != null }.groups.single().transactions.single().note)
        assertEquals("Rs 500 debited from a/c xx1234", vm.loadSms(debit))
    }
}
