/*
 * Tests TransactionDeduplication's pure checks on pairs of TransactionEntity rows: near-duplicate
 * alerts, cross-bank reference echoes and reference duplicates. It also tests collapse, which
 * merges two copies of a movement into one row. Every row comes from tx, which varies only the
 * fields a case needs.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionDeduplicationTest {
    /**
     * Every row is a 250 debit on xx1234 with createdAt equal to its time, so each check sees only
     * the fields a case sets.
     */
    private fun tx(time: Long, bank: String = "HDFC", merchant: String? = null, balance: Double? = null,
                   ref: String? = null, accountId: Long? = null, note: String? = null) =
        TransactionEntity(0, 250.0, TransactionType.DEBIT, merchant, "xx1234", bank, accountId, time, balance,
            ref, MerchantCategory.OTHER, time, note)

    @Test
    fun copiesOfOneMovementAreRecognisedAndCollapsed() {
        // This row's payee is only an account tail and it states a balance. The second row has no
        // balance, and that does not prevent a match.
        val alert = tx(0, merchant = "A/c XX5597", balance = 900.0)
        // A tail-only payee matches a real one; 90 seconds apart is still the same alert.
        assertTrue(TransactionDeduplication.isNearDuplicateAlert(alert, tx(90_000, merchant = "Swiggy")))
        // 90001 ms is one past the 90-second window.
        assertFalse(TransactionDeduplication.isNearDuplicateAlert(alert, tx(90_001)))
        // Different stated balances mean two separate movements.
        assertFalse(TransactionDeduplication.isNearDuplicateAlert(alert, tx(0, balance = 800.0)))
        // Rows on different account ids never match here.
        assertFalse(TransactionDeduplication.isNearDuplicateAlert(tx(0, accountId = 1), tx(0, accountId = 2)))
        // The same real reference from two senders of one account within a day.
        assertTrue(TransactionDeduplication.isCrossBankReferenceEcho(tx(0, ref = "utr 123456"),
            tx(86_400_000, bank = "SBI", ref = "UTR 123456")))
        // Two rows sharing the reference REFNUM are not counted as reference duplicates.
        assertFalse(TransactionDeduplication.isReferenceDuplicate(tx(0, ref = "REFNUM"), tx(0, ref = "REFNUM")))

        // Collapse keeps the first row's balance and fills payee and reference from the second. It
        // joins the notes with a newline, the later row's note first.
        val kept = TransactionDeduplication.collapse(tx(0, balance = 900.0, note = "rent"),
            tx(5, merchant = "Landlord", ref = "UTR123456", note = "june"))
        assertEquals("Landlord", kept.merchantName)
        assertEquals("UTR123456", kept.referenceNumber)
        assertEquals(900.0, kept.balance)
        assertEquals("june\nrent", kept.note)
    }
}
