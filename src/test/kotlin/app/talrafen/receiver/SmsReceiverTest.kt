/*
 * Hands SmsReceiver SMS_DELIVER broadcasts built from raw GSM PDUs and checks the result. The
 * tests check one provider row and one stored message with the joined body and the broadcast's
 * SIM. They also check one notification, nothing more for a repeated broadcast, the bin for a
 * blocked sender, and nothing new for a later import. The init block grants BROADCAST_SMS and
 * gives the receiver its collaborators from the fixture before any test runs. Every test then goes
 * through deliver, which builds the PDUs, broadcasts them explicitly and waits with settle.
 */
package app.talrafen.receiver

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager
import app.talrafen.notification.IncomingFixture
import app.talrafen.di.settingsDataStore
import app.talrafen.sms.SystemSmsImporter
import app.talrafen.sms.TelephonyWriter
import app.talrafen.work.SyncCheckpointStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SMS_DELIVER as the system sends it: explicit, from a sender holding BROADCAST_SMS. */
@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {
    private val f = IncomingFixture()

    init {
        shadowOf(f.context as Application).grantPermissions(Manifest.permission.BROADCAST_SMS)
        // The receiver's repository, writer, router and scope are the fixture's, so its writes
        // land where the checks below read.
        f.registered(SmsReceiver::class.java).also {
            it.injected = true; it.repository = f.repo.repository; it.telephonyWriter = TelephonyWriter(f.context); it.router = f.router; it.appScope = f.appScope
        }
    }

    @After
    fun close() = f.close()

    private fun deliver(from: String, parts: List<String>, subscriptionId: Int) {
        // A message of more than one part gets a concatenation header in each PDU. Every part has
        // the same reference byte 42, then the part count and the part's 1-based number, so two
        // parts carry 2,1 and 2,2.
        val pdus = parts.mapIndexed { i, text ->
            deliverPdu(from, text, if (parts.size > 1) byteArrayOf(5, 0, 3, 42, parts.size.toByte(), (i + 1).toByte()) else null)
        }
        // This is an explicit intent to the SmsReceiver component, carrying the PDUs, their 3gpp
        // format and the SIM's subscription index. That index becomes the stored subscriptionId.
        f.context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .setComponent(ComponentName(f.context, SmsReceiver::class.java))
            .putExtra("pdus", pdus.toTypedArray<Any>()).putExtra("format", "3gpp")
            .putExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, subscriptionId))
        f.settle()
    }

    @Test
    fun aMultiPartSmsIsJoinedWrittenToTheProviderStoredOnceAndNotifiedOnce() = runBlocking {
        deliver("+919876543210", listOf("Hello from the first part, ", "and the second."), 2)

        // single() shows that exactly one provider row was written for the two parts.
        val systemSmsId = f.repo.providerRead().keys.single()
        val stored = f.repo.database.messageDao().findBySystemSmsId(systemSmsId)!!
        assertEquals("Hello from the first part, and the second.", stored.body)
        assertEquals(2, stored.subscriptionId)
        assertEquals(listOf(stored.id), f.repo.database.messageDao().idsInThread(stored.threadId))
        // Message notifications are found under 20000 plus the thread id modulo 10000, e.g. thread
        // 12345 gives 22345.
        val posted = f.notifications.getNotification(20000 + (stored.threadId % 10000).toInt())
        assertEquals(stored.body, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The same broadcast again keeps its provider row and is neither stored nor notified again.
        f.manager.cancelAll()
        deliver("+919876543210", listOf("Hello from the first part, ", "and the second."), 2)
        // The provider's ids are unchanged, so no second row was written.
        assertEquals(setOf(systemSmsId), f.repo.providerRead().keys)
        assertEquals(listOf(stored.id), f.repo.database.messageDao().idsInThread(stored.threadId))
        assertTrue(f.notifications.allNotifications.isEmpty())
    }

    @Test
    fun theNextImportOfThePhonesSmsKnowsAReceivedMessage() = runBlocking {
        deliver("+919876543210", listOf("Reaching by 7, keep the keys with Ravi"), 1)

        val importer = SystemSmsImporter(f.context, f.repo.repository, SyncCheckpointStore(f.context.settingsDataStore), Dispatchers.IO)
        // The provider row the receiver wrote is already stored, so the import returns no new
        // message and the table still holds one.
        assertEquals(emptyList<Any>(), importer.importNew { _, _ -> })
        assertEquals(1, f.repo.database.messageDao().getAllForBackup().size)
    }

    @Test
    fun aBlockedSendersSmsGoesToTheBinUnnotified() = runBlocking {
        // The block list holds the bare ten digits while the sender arrives with +91 in front, so
        // the block must match across that prefix.
        f.settings.setBlockedSenders(setOf("9876543210"))
        f.repo.awaitBlocked(emptySet(), setOf("9876543210"))

        deliver("+919876543210", listOf("You have won a prize"), 1)

        val stored = f.repo.database.messageDao().findBySystemSmsId(f.repo.providerRead().keys.single())
        // The message is still written to the provider and stored, but with deletedAt set and
        // flagged as from a blocked sender.
        assertNotNull(stored!!.deletedAt)
        assertTrue(stored.isBlockedSender)
        assertTrue(f.notifications.allNotifications.isEmpty())
        assertNull(f.notifications.getNotification(20000 + (stored.threadId % 10000).toInt()))
    }

    /** A GSM SMS-DELIVER PDU (no SMSC address) from an international number, its text in UCS-2. */
    private fun deliverPdu(from: String, text: String, header: ByteArray?): ByteArray {
        val digits = from.filter { it.isDigit() }
        // Digits are paired and each pair swapped, with an odd count padded with F. For example,
        // 919876543210 gives 0x19, 0x89, 0x67, 0x45, 0x23, 0x01.
        val semiOctets = (digits + if (digits.length % 2 == 1) "F" else "").chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }
        // User data is the header, if any, then the text as big-endian UTF-16 at two bytes a
        // character. "and the second." with its header is 6 + 30 = 36 bytes.
        val userData = (header ?: ByteArray(0)) + text.toByteArray(Charsets.UTF_16BE)
        // The two first octets differ only in the bit saying the user data begins with a header.
        val firstOctet = if (header != null) 0x44 else 0x04
        // Service centre time stamp 2026-12-16 10:30:00 UTC, each field in swapped semi-octets.
        val timestamp = byteArrayOf(0x62, 0x21, 0x61, 0x01, 0x03, 0x00, 0x00)
        // The address length byte counts digits, not octets: 12 for +919876543210. The byte before
        // the user data counts its bytes.
        return byteArrayOf(0x00, firstOctet.toByte(), digits.length.toByte(), 0x91.toByte()) + semiOctets.toByteArray() +
            byteArrayOf(0x00, 0x08) + timestamp + byteArrayOf(userData.size.toByte()) + userData
    }
}
