/*
 * Runs sample bodies straight through the transaction, balance, total-limit, reminder and delivery
 * parsers, and through the sender-id store, without the categorizer. The first test compares each
 * parser's full result object field by field. The second feeds look-alike texts and expects null.
 * Those texts are an OTP that mentions a debit, a card payment receipt, a credit that shows a
 * balance, and an order confirmation.
 */
package app.talrafen.domain.parser

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ParsedDelivery
import app.talrafen.domain.model.ParsedReminder
import app.talrafen.domain.model.ParsedTransaction
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.SenderInfo
import app.talrafen.domain.model.TransactionType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageParsersTest {

    private val cardBill =
        "Your HDFC Bank Credit Card XX5678 statement: Total due Rs 12,345.00, Min due Rs 620.00, due date 05-Jan-2027."

    @Test
    fun bankCardBillAndDeliveryMessagesAreRead() {
        // The account keeps only the digits after XX ("1234"). The bank name "HDFC Bank" is
        // derived from the HDFCBK sender. Amount and balance lose their grouping commas, so
        // 8,750.50 becomes 8750.5.
        assertEquals(
            ParsedTransaction(1250.0, TransactionType.DEBIT, "1234", "HDFC Bank", "AMAZON PAY", 8750.5, "401234567890", MerchantCategory.OTHER),
            TransactionParser.parse(
                "VM-HDFCBK-S",
                "Rs 1,250.00 debited from A/c XX1234 on 05-Jan-27 to AMAZON PAY. Avl Bal Rs 8,750.50. Ref 401234567890",
            ),
        )
        assertEquals(
            BalanceStatement(5000.0, "1234", "HDFC Bank", AccountType.BANK),
            TransactionParser.parseBalance("VM-HDFCBK-S", "Your A/c XX1234 Avl Bal is Rs 5,000.00 as on 05-Jan-27."),
        )
        // Indian digit grouping is accepted: "2,00,000" reads as 200000.0.
        assertEquals(
            TotalLimitStatement(200000.0, "5678", "HDFC Bank"),
            TransactionParser.parseTotalLimit("AD-HDFCBK-S", "Your HDFC Bank Credit Card XX5678 total limit is Rs 2,00,000."),
        )
        // From the one card-bill body, the parser takes the due date, total due 12345.0, minimum
        // due 620.0 and card digits 5678, and names the bank twice.
        assertEquals(
            ParsedReminder(ReminderType.CREDIT_CARD, LocalDate.of(2027, 1, 5), 12345.0, 620.0, "5678", "HDFC Bank", "HDFC Bank"),
            ReminderParser.parse("AD-HDFCBK-S", cardBill),
        )
        // Too little evidence for a type, but the sender is a known biller.
        assertEquals(
            ParsedReminder(ReminderType.OTHER, null, null, null, null, null, "BESCOM"),
            ReminderParser.parse("VM-BESCOM-S", "Rs 845.00 is payable for RR No 1234567 by 10-Jan-2027."),
        )
        // No type scores, but the body has a fallback phrase.
        assertEquals(
            ParsedReminder(ReminderType.OTHER, LocalDate.of(2027, 1, 10), null, null, null, null, "GYMFIT"),
            ReminderParser.parse("VM-GYMFIT-S", "Your membership payment is due on 10-Jan-2027."),
        )
        // Only the carrier name and the AWB number are filled for this body.
        assertEquals(
            ParsedDelivery(null, 0L, "Delhivery", "14253647"),
            DeliveryParser.parse("Your Delhivery shipment AWB 14253647 is out for delivery today."),
        )
        val store = SenderIdStore(ApplicationProvider.getApplicationContext<Application>())
        // The sender id with its prefix and suffix resolves to the BESCOM entry. An id with no
        // entry gives null instead of a default.
        assertEquals(SenderInfo("BESCOM", Category.IMPORTANT, "Electricity"), store.lookup("VM-BESCOM-S"))
        assertNull(store.lookup("VM-NOSUCH-S"))
    }

    @Test
    fun guardsKeepCodesAndPaymentsOutOfTransactionsAndBills() {
        // The OTP wording keeps this out of transactions, even though the body has an amount,
        // "debited" and a merchant.
        assertNull(TransactionParser.parse("AX-HDFCBK-S", "Use OTP 482913 to confirm Rs 2,000.00 to be debited at AMAZON."))
        // A "Payment ... received" on a card is a repayment, not a bill, so no reminder comes out.
        assertNull(ReminderParser.parse("AD-HDFCBK-S", "Payment of Rs 12,345.00 received on your HDFC Bank Credit Card XX5678. Thank you."))
        // A credit alert that ends with Avl Bal is not read as a balance statement.
        assertNull(TransactionParser.parseBalance("VM-HDFCBK-S", "Rs 100.00 credited to A/c XX1234. Avl Bal Rs 900.00"))
        assertNull(DeliveryParser.parse("Your order is confirmed."))
    }
}
