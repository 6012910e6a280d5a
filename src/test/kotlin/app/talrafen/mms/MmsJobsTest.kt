/*
 * Tests the MMS flow end to end with the app's own classes: parsing retrieve-conf PDUs, taking a
 * WAP push to a pending row, downloading, sending with a staged attachment, and the reports that
 * settle each row's status. The PDUs are built byte by byte with small ByteArrayOutputStream
 * helpers. The carrier object answers each request recorded on the shadowed SmsManager, and the
 * deliver and report helpers then pass its result intent and code to MmsInbound or
 * MmsSendReportRecorder. Database, notifications and router come from IncomingFixture, which is
 * closed after each test.
 */
package app.talrafen.mms

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.telephony.SmsManager
import androidx.core.content.FileProvider
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MmsStatus
import app.talrafen.notification.IncomingFixture
import app.talrafen.receiver.DefaultSendReportSideEffects
import app.talrafen.receiver.MmsSendReportRecorder
import app.talrafen.sms.TelephonyWriter
import app.talrafen.standin.MmsServiceStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import java.io.ByteArrayOutputStream
import java.io.File

/** MMS: receive, download, send and their reports, run through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class MmsJobsTest {
    /**
     * The fixture supplies the repository, database, message notifier and router, and close()
     * cancels its scope. These fields are created fresh for each test instance.
     */
    private val incoming = IncomingFixture()
    private val fixture = incoming.repo
    private val context = fixture.context
    private val store = AttachmentStore(context)
    private val carrier = MmsServiceStandIn(context)
    /**
     * Download requests are read from the shadow of SmsManager.getDefault(), and sends from the
     * shadow of the system-service SmsManager. Each helper reads the "last" params from its
     * matching shadow.
     */
    private val downloads = shadowOf(SmsManager.getDefault())
    private val sends = shadowOf(context.getSystemService(SmsManager::class.java))

    /** Built as SwitchingProvider ids 44 and 45 build them. */
    private fun inbound() = MmsInbound(fixture.repository, SystemMmsDownloader(context, store), store, incoming.router)

    init {
        // FileProvider keeps the roots it read in a static cache, which would hold the files dir of
        // the test that ran first; each test has its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun close() = incoming.close()

    @Test
    fun retrieveConfIsReadWithItsPartsInTheirCharsets() {
        val conf = MmsRetrieveConfParser.parse(retrieveConf("Grüße aus Köln"))
        assertEquals("+15551234567", conf.sender)
        assertEquals(listOf("+15550000001", "+15550000002"), conf.recipients)
        assertEquals("Café", conf.subject)
        // The text part is ISO-8859-1 (charset 4): its umlauts come out whole.
        assertEquals("Grüße aus Köln", conf.text)
        // The SMIL layout is no attachment; the image keeps its Content-Location name.
        assertEquals(listOf(MmsPart("image/jpeg", "cat.jpg", byteArrayOf(1, 2, 3))), conf.parts)
    }

    @Test
    fun malformedPdusAreRefusedWithoutACrash() {
        val good = retrieveConf("hi")
        // The inputs are an empty array, two bytes alone, a full PDU missing its last two bytes,
        // and the first 20 bytes. Each must raise MalformedPduException. Any other exception, or a
        // clean parse, escapes the catch and fails the test.
        for (bad in listOf(byteArrayOf(), byteArrayOf(0x8C.toByte(), 0x80.toByte()), good.copyOf(good.size - 2), good.copyOf(20))) {
            try {
                MmsRetrieveConfParser.parse(bad)
                throw AssertionError("parsed a malformed PDU")
            } catch (expected: MalformedPduException) {
            }
        }
        runBlocking {
            // Through MmsInbound: a broken notification stores nothing, a broken download fails its row.
            val inbound = inbound()
            // A notification cut to 12 bytes gives a null id and writes no row, as the empty page
            // after id 0 shows.
            assertNull(inbound.onNotification(notification().copyOf(12), null))
            assertTrue(fixture.database.messageDao().pageAfter(0L, 10).isEmpty())
            val id = inbound.onNotification(notification(), null)!!
            // The carrier reports success but hands back a truncated PDU. The parse failure must
            // still end the row as FAILED instead of leaving it PENDING.
            deliver(inbound, downloads.lastDownloadedMultimediaMessageParams, good.copyOf(20), Activity.RESULT_OK)
            assertEquals(MmsStatus.FAILED, fixture.database.messageDao().getById(id)!!.mmsStatus)
        }
    }

    @Test
    fun mmsIsSentWithItsStagedAttachmentReportedAndAFailedOneResent() = runBlocking {
        Robolectric.setupContentProvider(PickedImages::class.java, "picked")
        val dao = fixture.database.messageDao()
        // Built as SwitchingProvider ids 53-55, 46 and 47 build them.
        val stager = OutgoingAttachmentStager(context)
        val sender = MmsSender(context, dao, fixture.database.attachmentDao(), store, stager, FrameworkMmsGateway(context), Dispatchers.IO)
        val recorder = MmsSendReportRecorder(dao, store, DefaultSendReportSideEffects(TelephonyWriter(context), incoming.messageNotifier))
        // The MIME type comes from the provider's getType. The name "cat.png" comes from its
        // DISPLAY_NAME row.
        val staged = stager.stage(Uri.parse("content://picked/cat.png"))!!
        assertEquals("image/png", staged.mimeType)
        val id = sender.send("+1 555-000-0001", "Look", listOf(staged), null)
        // After send, the staged copy is gone. The attachment is stored under the message id with
        // a "0-" index prefix.
        assertTrue(!staged.file.exists())
        assertEquals(DeliveryStatus.SENDING, dao.getById(id)!!.deliveryStatus)
        assertEquals("IMAGE", dao.getById(id)!!.attachmentKinds)
        assertEquals(listOf("0-cat.png"), fixture.database.attachmentDao().forMessageOnce(id).map { it.fileName })
        // The carrier fails the first attempt: FAILED, with its reason, and the user is told.
        report(recorder, sends.lastSentMultimediaMessageParams, SmsManager.MMS_ERROR_HTTP_FAILURE)
        assertEquals(DeliveryStatus.FAILED, dao.getById(id)!!.deliveryStatus)
        assertEquals("GENERIC_FAILURE", dao.getById(id)!!.sendFailureReason)
        assertTrue(incoming.notifications.allNotifications.isNotEmpty())
        // Clearing the recorded params means the next report reads the resend's request, not the
        // failed first attempt.
        sends.clearLastSentMultimediaMessageParams()
        sender.resend(id)
        assertEquals(DeliveryStatus.SENDING, dao.getById(id)!!.deliveryStatus)
        val sent = report(recorder, sends.lastSentMultimediaMessageParams, Activity.RESULT_OK)
        assertEquals(DeliveryStatus.SENT, dao.getById(id)!!.deliveryStatus)
        // The staging file for the message is deleted once the send is SENT.
        assertTrue(!store.stagingFile(id).exists())
        // The carrier hands the send-req on as the recipient's retrieve-conf: same headers and body.
        sent[1] = 0x84.toByte()
        val delivered = MmsRetrieveConfParser.parse(sent)
        assertEquals(listOf("+15550000001"), delivered.recipients)
        assertEquals("Look", delivered.text)
        // The delivered image part equals PNG byte for byte under its stored name "0-cat.png".
        assertEquals(listOf(MmsPart("image/png", "0-cat.png", PNG)), delivered.parts)
    }

    /** The carrier takes the send; the receiver's part hands the PendingIntent's intent and the code to the recorder. */
    private suspend fun report(recorder: MmsSendReportRecorder, request: ShadowSmsManager.SendMultimediaMessageParams, code: Int): ByteArray {
        // The carrier must run first. It reads the PDU from contentUri and fires the sent intent,
        // whose saved intent the recorder then receives with the same code. The PDU the carrier
        // read is returned for later checks.
        val pdu = carrier.send(request.contentUri, request.sentIntent!!, code)
        recorder.record(shadowOf(request.sentIntent).savedIntent, code)
        return pdu
    }

    @Test
    fun wapPushIsStoredPendingThenDownloadedStoredAndRouted() = runBlocking {
        val inbound = inbound()
        val id = inbound.onNotification(notification(), null)!!
        val placeholder = fixture.database.messageDao().getById(id)!!
        // Before any download, the placeholder row already holds the sender and the content
        // location from the notification.
        assertEquals(MmsStatus.PENDING, placeholder.mmsStatus)
        assertEquals("+15551234567", placeholder.sender)
        assertEquals("http://mmsc/1", placeholder.mmsContentLocation)
        val request = downloads.lastDownloadedMultimediaMessageParams
        assertEquals("http://mmsc/1", request.locationUrl)
        // The download target is a FileProvider URI under the app's authority, which is why the
        // init block clears FileProvider's cache.
        assertTrue(request.contentUri.toString().startsWith("content://app.talrafen.fileprovider/"))
        deliver(inbound, request, retrieveConf("Grüße aus Köln"), Activity.RESULT_OK)
        val row = fixture.database.messageDao().getById(id)!!
        assertEquals(MmsStatus.DOWNLOADED, row.mmsStatus)
        // The body joins the subject and the text part with a newline. Recipients are stored as a
        // JSON array.
        assertEquals("Café\nGrüße aus Köln", row.body)
        assertEquals("[\"+15550000001\",\"+15550000002\"]", row.mmsRecipients)
        assertEquals("IMAGE", row.attachmentKinds)
        assertEquals(listOf("0-cat.jpg"), fixture.database.attachmentDao().forMessageOnce(id).map { it.fileName })
        assertTrue(store.fileFor(id, "0-cat.jpg").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        // The SMIL part gives no attachment: only "0-cat.jpg" is stored, with its three bytes, and
        // the staging file is removed.
        assertTrue(!store.stagingFile(id).exists())
        // Routed as an incoming message: the user is notified.
        assertTrue(incoming.notifications.allNotifications.isNotEmpty())
    }

    @Test
    fun failedDownloadIsMarkedFailedAndRetried() = runBlocking {
        val inbound = inbound()
        val id = inbound.onNotification(notification(), null)!!
        // A null PDU with an I/O error code marks the row FAILED.
        deliver(inbound, downloads.lastDownloadedMultimediaMessageParams, null, SmsManager.MMS_ERROR_IO_ERROR)
        assertEquals(MmsStatus.FAILED, fixture.database.messageDao().getById(id)!!.mmsStatus)
        downloads.clearLastDownloadedMultimediaMessageParams()
        // retry sets the row back to PENDING and issues a new download to the stored location.
        inbound.retry(id)
        assertEquals(MmsStatus.PENDING, fixture.database.messageDao().getById(id)!!.mmsStatus)
        val again = downloads.lastDownloadedMultimediaMessageParams
        assertEquals("http://mmsc/1", again.locationUrl)
        deliver(inbound, again, retrieveConf("hi"), Activity.RESULT_OK)
        assertEquals(MmsStatus.DOWNLOADED, fixture.database.messageDao().getById(id)!!.mmsStatus)
    }

    /** The carrier answers the download; the receiver's part hands the PendingIntent's message id and the code to MmsInbound. */
    private suspend fun deliver(inbound: MmsInbound, request: ShadowSmsManager.DownloadMultimediaMessageParams, pdu: ByteArray?, code: Int) {
        // The carrier writes the PDU, if any, to the request's contentUri and fires
        // downloadedIntent. The message id then comes from that intent's extra; -1 is used when
        // the extra is absent.
        carrier.download(request.contentUri, request.downloadedIntent!!, pdu, code)
        val result = shadowOf(request.downloadedIntent).savedIntent
        inbound.onDownloaded(result.getLongExtra(SystemMmsDownloader.EXTRA_MESSAGE_ID, -1L), code)
    }

    /** An m-notification-ind announcing the MMS at http://mmsc/1, expiring a day after it came. */
    private fun notification(): ByteArray = pdu {
        octets(0x8C, 0x82); octets(0x98); text("T1"); octets(0x8D, 0x92)
        // The From value is built on its own so its byte length can be written before it.
        octets(0x89); val from = ByteArrayOutputStream().apply { write(0x80); text("+15551234567/TYPE=PLMN") }.toByteArray()
        octets(from.size); write(from)
        octets(0x8E, 2, 0x30, 0x00) // X-Mms-Message-Size: 12288
        octets(0x88, 5, 0x81, 3, 0x01, 0x51, 0x80) // X-Mms-Expiry: relative 86400 s
        octets(0x83); text("http://mmsc/1")
    }

    /** An m-retrieve-conf with a SMIL part, an ISO-8859-1 [text] part and a JPEG named by its Content-Location. */
    private fun retrieveConf(text: String): ByteArray = pdu {
        octets(0x8C, 0x84); octets(0x98); text("T1"); octets(0x8D, 0x92)
        octets(0x89); val from = ByteArrayOutputStream().apply { write(0x80); text("+15551234567/TYPE=PLMN") }.toByteArray()
        octets(from.size); write(from)
        octets(0x97); text("+15550000001/TYPE=PLMN")
        octets(0x82); text("+15550000002/TYPE=PLMN")
        // Subject: UTF-8 (106) encoded string.
        val subject = "Café".toByteArray()
        // The length is the subject bytes plus 2: one charset octet before the subject and the
        // zero after it.
        octets(0x96, subject.size + 2, 0xEA); write(subject); octets(0)
        // Content-Type: multipart.related, start <smil>, type application/smil.
        val type = ByteArrayOutputStream().apply { write(0xB3); write(0x8A); text("<smil>"); write(0x89); text("application/smil") }.toByteArray()
        octets(0x84, type.size); write(type)
        // The part count must match the three part() calls below.
        octets(3)
        part(ByteArrayOutputStream().apply { text("application/smil") }.toByteArray(), "smil.xml", "<smil/>".toByteArray())
        // The text part's type is three octets, so part() writes it with a length prefix. The body
        // is encoded in ISO-8859-1 to match that type.
        part(byteArrayOf(0x83.toByte(), 0x81.toByte(), 0x84.toByte()), "text.txt", text.toByteArray(Charsets.ISO_8859_1))
        // A type of a single octet is written bare, with no length prefix.
        part(byteArrayOf(0x9E.toByte()), "cat.jpg", byteArrayOf(1, 2, 3))
    }

    /**
     * Runs the builder on a fresh stream and returns its bytes.
     */
    private fun pdu(build: ByteArrayOutputStream.() -> Unit) = ByteArrayOutputStream().apply(build).toByteArray()

    /**
     * ByteArrayOutputStream.write keeps only the low eight bits of each Int, so values such as
     * 0x8C arrive as single bytes.
     */
    private fun ByteArrayOutputStream.octets(vararg values: Int) = values.forEach { write(it) }

    /**
     * Writes the string's UTF-8 bytes (Kotlin's default for toByteArray) followed by a terminating
     * zero.
     */
    private fun ByteArrayOutputStream.text(value: String) { write(value.toByteArray()); write(0) }

    /** A multipart entry whose content type is [type] in the general form (or a single well-known octet). */
    private fun ByteArrayOutputStream.part(type: ByteArray, location: String, data: ByteArray) {
        val headers = ByteArrayOutputStream().apply {
            // A one-octet type is written as is. A longer type gets its length first.
            if (type.size == 1) write(type) else { write(type.size); write(type) }
            write(0x8E); text(location)
        }.toByteArray()
        // The header length and the data length are each written as one octet, which holds for the
        // short headers and bodies built here.
        octets(headers.size, data.size)
        write(headers); write(data)
    }

    /** A picker's provider: content://picked/cat.png is a PNG. */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes PNG into the cache file on every open, then hands it out read-only.
         */
        override fun openFile(uri: Uri, mode: String) = android.os.ParcelFileDescriptor.open(
            File(context!!.cacheDir, "cat.png").apply { writeBytes(PNG) }, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Whatever the arguments, the query returns one row whose display name is cat.png.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("cat.png")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * These six bytes are served by the picker and must come back unchanged in the delivered
         * part.
         */
        val PNG = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 9, 9)
    }
}
