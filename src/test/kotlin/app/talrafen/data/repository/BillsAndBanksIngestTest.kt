package app.talrafen.data.repository

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ReminderType
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parser and rule data files at work on typical messages, through the repository's ingest. */
@RunWith(RobolectricTestRunner::class)
class BillsAndBanksIngestTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    private fun day(year: Int, month: Int, day: Int): Long =
        LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun eachKindOfDueBecomesAnImportantReminderOfItsType() = runBlocking {
        val cases = listOf(
            Triple("VM-TATAPW-S", "Your electricity bill for CA No 60012345678: bill amount Rs 1,245.00, due date 10-Jan-2027.", ReminderType.OTHER),
            Triple("AX-ICICIB-S", "ICICI Bank Credit Card XX4321 statement: Total amount due Rs 18,250.00, Minimum amount due Rs 920.00, due date 15-Jan-2027.", ReminderType.CREDIT_CARD),
            Triple("VM-SBIINB-S", "Your Fixed Deposit A/c XX2468 maturity is due on 12-Feb-2027. Maturity amount due: Rs 1,07,250.00.", ReminderType.DEPOSIT),
            Triple("VM-BAJAJF-S", "EMI of Rs 12,500.00 for your loan A/c XX7788 is due on 05-Jan-2027.", ReminderType.EMI),
            Triple("VM-LICIND-S", "Premium of Rs 24,000.00 for your LIC policy no 123456789 is due on 20-Jan-2027.", ReminderType.INSURANCE),
            Triple("JD-NETFLX-S", "Your Netflix subscription renewal is due on 01-Jan-2027. Amount due: Rs 649.00 will be charged to your card.", ReminderType.SUBSCRIPTION),
        )
        val expected = listOf(
            1_245.0 to day(2027, 1, 10), 18_250.0 to day(2027, 1, 15), 107_250.0 to day(2027, 2, 12),
            12_500.0 to day(2027, 1, 5), 24_000.0 to day(2027, 1, 20), 649.0 to day(2027, 1, 1),
        )
        val ids = cases.mapIndexed { i, (sender, body, _) ->
            val stored = f.repository.ingestIncoming(sender, body, 1_000L + i, 100L + i).entity
            assertEquals(body, Category.IMPORTANT, stored.category)
            stored.id
        }
        val reminders = f.database.reminderDao().getAllForBackup().associateBy { it.rawSmsId }
        cases.forEachIndexed { i, (_, body, type) ->
            val reminder = reminders.getValue(ids[i])
            assertEquals(body, Triple(type, expected[i].first, expected[i].second), Triple(reminder.type, reminder.totalDue, reminder.dueDate))
        }

        // The phone bill: sorted as important, with an untyped reminder of its amount on its due day.
        val phoneBill = f.repository.ingestIncoming(
            "VM-AIRTEL-S", "Your Airtel postpaid bill of Rs 799.00 is due on 28-Dec-2026. Pay now to avoid late fee.", 2_000L, 200L,
        ).entity
        assertEquals(Category.IMPORTANT, phoneBill.category)
        val reminder = f.database.reminderDao().getAllForBackup().single { it.rawSmsId == phoneBill.id }
        assertEquals(Triple(ReminderType.OTHER, 799.0, day(2026, 12, 28)), Triple(reminder.type, reminder.totalDue, reminder.dueDate))
    }

    @Test
    fun anAlertFromASecondBankGetsThatBanksNameAndItsOwnAccount() = runBlocking {
        f.repository.ingestIncoming("VM-HDFCBK-S", "Rs 500.00 debited from A/c XX9876 at AMAZON. Avl Bal Rs 10,000.00", 1_000L, 11L)
        val credit = f.repository.ingestIncoming(
            "JD-ICICIB",
            "INR 2,350.00 credited to your A/c no. XX9876 on 14-Dec-26 by UPI ref 434512345678. Avl bal INR 45,120.50",
            2_000L, 12L,
        ).entity
        val transaction = f.database.transactionDao().getRecentTransactions(10).single { it.rawSmsId == credit.id }
        assertEquals("ICICI Bank" to "xx9876", transaction.bankName to transaction.accountNumber)
        val accounts = f.database.accountDao().getAll().map { Triple(it.accountNumber, it.bankName, it.lastKnownBalance) }
        assertEquals(listOf(Triple("xx9876", "HDFC Bank", 10_000.0), Triple("xx9876", "ICICI Bank", 45_120.5)), accounts)
        assertEquals(transaction.accountId, f.database.accountDao().findByNumberAndBank("xx9876", "ICICI Bank")!!.id)
    }
}
