/*
 * Fills the phone's SMS provider with four rows, stores the first as an earlier run would, and
 * sets the checkpoint to it. It then runs SystemSmsImporter and checks that only rows past the
 * checkpoint are stored, in id order, with progress reported and the checkpoint moved to the last
 * id. It also checks that a bank alert is classed with its transaction extracted, a sent row joins
 * its address's thread as outgoing, and read flags are kept. A second run reads nothing.
 */
package app.talrafen.sms

import android.content.ContentValues
import android.provider.Telephony
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.di.settingsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.work.SyncCheckpointStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemSmsImporterTest {
    private val f = RepositoryFixture()
    /**
     * The store is kept here so the test can set and read the same checkpoint the importer uses.
     */
    private val checkpoints = SyncCheckpointStore(f.context.settingsDataStore)
    // Wired as SwitchingProvider ids 11 and 23 wire them.
    private val importer = SystemSmsImporter(f.context, f.repository, checkpoints, Dispatchers.IO)

    @After
    fun close() = f.close()

    /**
     * Each row gets an explicit _ID, so ids 1 to 4 line up with the checkpoint and with
     * systemSmsId.
     */
    private fun phoneHolds(id: Long, box: android.net.Uri, address: String, body: String, date: Long, read: Boolean) {
        f.context.contentResolver.insert(box, ContentValues().apply {
            put(Telephony.Sms._ID, id); put(Telephony.Sms.ADDRESS, address); put(Telephony.Sms.BODY, body)
            put(Telephony.Sms.DATE, date); put(Telephony.Sms.READ, if (read) 1 else 0)
        })
    }

    @Test
    fun importResumesFromItsCheckpointStoringThePhonesMessagesSortedWithWhatTheyYield() = runBlocking<Unit> {
        phoneHolds(1, Telephony.Sms.Inbox.CONTENT_URI, "+919876543210", "Lunch?", 1_000L, true)
        phoneHolds(2, Telephony.Sms.Inbox.CONTENT_URI, "VM-HDFCBK",
            "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00", 2_000L, true)
        phoneHolds(3, Telephony.Sms.Sent.CONTENT_URI, "+919876543210", "Sure, at one", 3_000L, true)
        phoneHolds(4, Telephony.Sms.Inbox.CONTENT_URI, "+919876543210", "See you", 4_000L, false)
        // An earlier run stopped after the first row.
        f.repository.ingestIncoming("+919876543210", "Lunch?", 1_000L, 1L)
        checkpoints.setLastImportedSmsId(1L)

        val progress = ArrayList<Pair<Int, Int>>()
        val stored = importer.importNew { imported, total -> progress += imported to total }

        // Progress comes before and after the batch: 0 of 3 and 3 of 3, the three rows past
        // checkpoint 1.
        assertEquals(listOf(0 to 3, 3 to 3), progress)
        assertEquals(listOf(2L, 3L, 4L), stored.map { it.systemSmsId })
        assertEquals(4L, checkpoints.lastImportedSmsId())
        val dao = f.database.messageDao()
        // Four rows in all: row 1 from the earlier run is not stored again.
        assertEquals(4, dao.getAllForBackup().size)
        val alert = dao.findBySystemSmsId(2L)!!
        assertEquals(Category.IMPORTANT, alert.category)
        assertTrue(alert.isRead)
        // The debit alert also yields one transaction.
        assertEquals(1, f.database.transactionDao().getRecentTransactions(10).size)
        // The sent one joins the thread of its address, as outgoing.
        val sent = dao.findBySystemSmsId(3L)!!
        assertTrue(sent.isOutgoing)
        assertEquals(DeliveryStatus.SENT, sent.deliveryStatus)
        assertEquals(dao.findBySystemSmsId(1L)!!.threadId, sent.threadId)
        // An unread phone row stays unread, while read ones arrive read.
        assertEquals(false, dao.findBySystemSmsId(4L)!!.isRead)

        // Nothing new after the checkpoint: nothing is read again.
        assertEquals(emptyList<Any>(), importer.importNew { _, _ -> })
    }
}
