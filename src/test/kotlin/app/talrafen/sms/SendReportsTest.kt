/*
 * Sends through SendingFixture's SmsSender, then plays the radio's part. Each PendingIntent the
 * shadow SmsManager captured is fired with a result code, and the broadcast it produced goes to
 * SendReportRecorder. The tests then read the row's delivery status, failure reason and delivered
 * parts. They also check the provider box, what SentMessageWatcher answers and the posted
 * notification.
 */
package app.talrafen.sms

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsManager
import app.talrafen.R
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.ui.conversation.SendStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sent and delivery reports: the radio fires the PendingIntents SmsSender gave it, and what
 * SmsSentReceiver receives goes to SendReportRecorder, built as SwitchingProvider ids 47 and 49 build it
 * (the receiver itself waits for its Hilt base).
 */
@RunWith(RobolectricTestRunner::class)
class SendReportsTest {
    private val fx = SendingFixture()
    private val dao = fx.messageDao

    @After
    fun tearDown() = fx.close()

    /** Fires [report] as the radio does with [resultCode] and [fillIn], and hands the broadcast on as SmsSentReceiver does. */
    private suspend fun radio(report: PendingIntent, resultCode: Int, fillIn: Intent? = null) {
        // A fill-in intent adds its extras, such as the status report PDU, to the broadcast the
        // report intent sends.
        report.send(fx.context, resultCode, fillIn)
        // The last broadcast Robolectric recorded is the one this send just made.
        fx.sendReportRecorder.record(shadowOf(fx.context as Application).broadcastIntents.last(), resultCode)
    }

    /** A 3GPP status report for one part, TP-Status 0: received by the recipient. */
    private val delivered = Intent().putExtra("format", "3gpp").putExtra("pdu",
        "0006010A818967452301211061213450002110612134500000".chunked(2).map { it.toInt(16).toByte() }.toByteArray())

    @Test
    fun aTwoPartMessageIsSentAfterItsLastPartAndDeliveredAfterItsSecondPartsReport() = runBlocking {
        // With delivery reports on, the radio gets a delivery intent for each part.
        fx.uiPrefs.setDeliveryReports(true)
        // A 36-character sentence five times is 180 characters, more than one GSM segment holds,
        // so it goes out in two parts.
        val id = fx.smsSender.send("Yes, see you at the station at six. ".repeat(5), "9876543210")
        val radioGot = fx.lastSend()!!
        val systemSmsId = dao.getById(id)!!.systemSmsId!!

        radio(radioGot.sentIntents[0], Activity.RESULT_OK)
        // One part's sent report is not enough: the row stays SENDING until every part has
        // reported.
        assertEquals(DeliveryStatus.SENDING, dao.getById(id)!!.deliveryStatus)
        radio(radioGot.sentIntents[1], Activity.RESULT_OK)
        assertEquals(DeliveryStatus.SENT, dao.getById(id)!!.deliveryStatus)
        // The last part's sent report also moves the provider row to the sent box.
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, fx.providerRow(systemSmsId).first)
        assertEquals(SendStatus.SENT, fx.sentMessageWatcher.await(id, 1_000L))

        radio(radioGot.deliveryIntents[0]!!, Activity.RESULT_OK, delivered)
        // Likewise, one delivery report of two leaves it SENT. deliveredParts counts the reports
        // until every part is in.
        assertEquals(DeliveryStatus.SENT, dao.getById(id)!!.deliveryStatus)
        radio(radioGot.deliveryIntents[1]!!, Activity.RESULT_OK, delivered)
        assertEquals(DeliveryStatus.DELIVERED, dao.getById(id)!!.deliveryStatus)
        assertEquals(2, dao.getById(id)!!.deliveredParts)
    }

    @Test
    fun aFailedSendKeepsItsReasonMovesTheProviderRowAndTellsTheUser() = runBlocking {
        val id = fx.smsSender.send("Running late", "9876543210")
        val systemSmsId = dao.getById(id)!!.systemSmsId!!
        radio(fx.lastSend()!!.sentIntents[0], SmsManager.RESULT_ERROR_NO_SERVICE)

        val row = dao.getById(id)!!
        assertEquals(DeliveryStatus.FAILED, row.deliveryStatus)
        // The reason is kept as the result's name without its RESULT_ERROR_ prefix.
        assertEquals("NO_SERVICE", row.sendFailureReason)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, fx.providerRow(systemSmsId).first)
        assertEquals(SendStatus.FAILED, fx.sentMessageWatcher.await(id, 1_000L))
        // single() also shows that exactly one notification was posted, the send-failed one.
        val notification = shadowOf(fx.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(fx.context.getString(R.string.notification_send_failed_title),
            notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun theScreenStopsWaitingAfterItsWindowAndShowsTheMessageSent() = runBlocking {
        val id = fx.smsSender.send("Running late", "9876543210")
        // No report is ever fired here. After the 50 ms window the watcher answers SENT, and the
        // row reads SENT as well.
        assertEquals(SendStatus.SENT, fx.sentMessageWatcher.await(id, 50L))
        assertEquals(DeliveryStatus.SENT, dao.getById(id)!!.deliveryStatus)
    }
}
