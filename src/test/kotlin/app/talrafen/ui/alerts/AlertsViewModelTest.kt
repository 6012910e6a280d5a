package app.talrafen.ui.alerts

import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.ReminderType
import app.talrafen.ui.finance.MessageLookupModule
import app.talrafen.ui.finance.MessageRef
import java.util.concurrent.TimeUnit
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertsViewModelTest : ViewModelTest() {
    private val reminders = f.database.reminderDao()
    private val day = TimeUnit.DAYS.toMillis(1)

    private suspend fun AlertsViewModel.await(upcoming: List<Long>, past: List<Long>) = withTimeout(5_000) {
        uiState.first { it.loaded && it.upcoming.map { r -> r.id } == upcoming && it.past.map { r -> r.id } == past }
    }

    @Test
    fun filterPillsDismissRestoreDeleteAndClearOlder() = runBlocking {
        val db = f.database
        val finance = FinanceRepositoryImpl(db.transactionDao() as app.talrafen.data.db.TransactionDao_Impl, db.accountDao() as app.talrafen.data.db.AccountDao_Impl, db.reminderDao() as app.talrafen.data.db.ReminderDao_Impl)
        val vm = AlertsViewModel(finance, f.settings, MessageLookupModule.provideMessageLookup(db.messageDao()), Dispatchers.IO)
        val now = System.currentTimeMillis()
        val source = f.stored(7L, "AX-HDFCBK", "Card bill due")
        val bill = reminders.insert(ReminderEntity(type = ReminderType.CREDIT_CARD, dueDate = now + 5 * day, totalDue = 900.0, minDue = null, accountLast4 = "1234", bankName = "HDFC", rawSmsId = source, createdAt = now))
        val parcel = reminders.insert(ReminderEntity(type = ReminderType.DELIVERY, dueDate = null, totalDue = null, minDue = null, accountLast4 = null, bankName = "Amazon", label = "AWB1", rawSmsId = 99L, createdAt = now))
        val emi = reminders.insert(ReminderEntity(type = ReminderType.EMI, dueDate = now - 10 * day, totalDue = 5000.0, minDue = null, accountLast4 = "9876", bankName = "SBI", rawSmsId = 98L, createdAt = now - 20 * day))

        val all = vm.await(listOf(bill, parcel), listOf(emi))
        assertEquals(mapOf(AlertFilter.ALL to 3, AlertFilter.BILLS to 2, AlertFilter.DELIVERIES to 1), all.counts)
        vm.setFilter(AlertFilter.DELIVERIES)
        vm.await(listOf(parcel), emptyList())
        vm.setFilter(AlertFilter.BILLS)
        vm.await(listOf(bill), listOf(emi))
        vm.setFilter(AlertFilter.ALL)

        // Dismissing moves a reminder to the older list; restoring brings it back.
        DismissRestoreAction(vm, all.upcoming[0], 0).invoke()
        vm.await(listOf(parcel), listOf(bill, emi))
        vm.restore(bill)
        vm.await(listOf(bill, parcel), listOf(emi))
        vm.deleteForever(parcel)
        vm.await(listOf(bill), listOf(emi))
        vm.clearOlder()
        vm.await(listOf(bill), emptyList())

        assertEquals(MessageRef(7L, source), vm.sourceMessageFor(source))
        assertNull(vm.sourceMessageFor(99L))
    }
}
