/*
 * Drives the assembled app through intents, services, alarms and work requests, then checks each
 * effect where it lands: the message DAO, the notification manager, the alarm manager, the
 * clipboard or the shadow SmsManager. All tests share one pattern: send or enqueue, then poll with
 * awaitTrue, because receivers finish their work off the main thread. The component and dao come
 * from the running application, so seeded rows and the receivers' writes go to the same database.
 * The init block must run before any test body, so each test starts with empty settings and with
 * the provider registered.
 */
package app.talrafen

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.ReminderType
import app.talrafen.notification.MessageActionReceiver
import app.talrafen.notification.NotificationActions
import app.talrafen.notification.OtpActionReceiver
import app.talrafen.receiver.MmsWapPushReceiver
import app.talrafen.receiver.SmsReceiver
import app.talrafen.service.HeadlessSmsSendService
import app.talrafen.standin.TelephonySmsStandIn
import app.talrafen.ui.clearStores
import app.talrafen.work.OtpAutoDeleteWorker
import app.talrafen.work.ReminderAlarmScheduler
import app.talrafen.work.ScheduledSendAlarms
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager

/**
 * The program as the system starts it: Robolectric creates TalraFenApplication from the manifest,
 * the system's broadcasts reach the receivers the manifest declares, and each gets what it needs
 * from the app component through its Hilt base. The SMS provider stand-in is the host's part.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    /**
     * The cast exposes the Hilt singleton's providers (scheduler, database, settings, SMS
     * gateway), which the tests use to seed data and reach the objects the receivers use.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private val dao = component.messageDao()

    init {
        // The settings stores outlive each test's application; start them empty.
        clearStores(app)
        // Registering TelephonySmsStandIn under the "sms" authority makes
        // Telephony.Sms.CONTENT_URI queries reach it, both from the app's code and from the
        // deliver test.
        Robolectric.setupContentProvider(TelephonySmsStandIn::class.java, "sms")
        // Makes subscription 1 the default SMS subscription, the same id the quick-reply test
        // passes to smsManagerFor.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
    }

    /** Delivers what was sent and polls until [done] holds: receivers finish their work off the main thread. */
    private fun awaitTrue(done: suspend () -> Boolean) = runBlocking {
        // The loop gives up after 10 seconds with a timeout exception, which fails the test.
        // Idling the main looper first runs the queued broadcasts, and the 10 ms delay lets
        // background work advance before done is checked again.
        withTimeout(10_000L) {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                delay(10L)
            }
        }
    }

    @Test
    fun anSmsDeliverBroadcastIsStoredAndNotified() {
        // SMS_DELIVER broadcasts are guarded by BROADCAST_SMS, and here the app itself is the
        // sender, so it is granted that permission.
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS)
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setComponent(ComponentName(app, SmsReceiver::class.java))
            .putExtra("pdus", arrayOf<Any>(deliverPdu("+919876543210", "Dinner at eight?"))).putExtra("format", "3gpp"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.isNotEmpty() }
        // The receiver writes the message to the provider too; its provider id is read back so
        // findBySystemSmsId can find the matching stored row.
        val systemSmsId = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID), null, null, null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        val stored = runBlocking { dao.findBySystemSmsId(systemSmsId) }!!
        assertEquals("Dinner at eight?", stored.body)
        // single() also checks that exactly one notification was posted for the one message.
        assertEquals("Dinner at eight?", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aQuickReplyIsSentAndItsSentReportRecorded() {
        // The call screen's quick reply reaches HeadlessSmsSendService, which sends through the component's SmsSender.
        val service = Robolectric.buildService(HeadlessSmsSendService::class.java).create().get()
        // ACTION_RESPOND_VIA_MESSAGE with an smsto: URI and EXTRA_TEXT is the request a call
        // screen's quick reply sends.
        service.onStartCommand(Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:9876543210"))
            .putExtra(Intent.EXTRA_TEXT, "On my way"), 0, 1)
        // The shadow records the last multipart send, so once its params are set, the message has
        // reached the radio.
        val smsManager = shadowOf(component.frameworkSmsGatewayProvider.get().smsManagerFor(1))
        awaitTrue { smsManager.lastSentMultipartTextMessageParams != null }
        // The message is found through the thread of the normalized number. It stays SENDING until
        // a sent report arrives.
        val id = runBlocking { dao.latestForThread(dao.threadIdFor(SenderNormalizer.normalize("9876543210"))!!) }!!.id
        assertEquals(DeliveryStatus.SENDING, runBlocking { dao.getById(id) }!!.deliveryStatus)

        // The radio reports the part sent: the report reaches SmsSentReceiver and its recorder. (Robolectric's
        // receivers from the manifest match on actions only, so the report goes without its talrafen: data.)
        val report = shadowOf(smsManager.lastSentMultipartTextMessageParams.sentIntents.single()).savedIntent
        // Sent ordered with result code RESULT_OK, which is how a successful part reaches a sent
        // PendingIntent. putExtras carries over the saved intent's extras.
        app.sendOrderedBroadcast(Intent(report.action).setPackage(app.packageName).putExtras(report), null, null, null,
            Activity.RESULT_OK, null, null)
        awaitTrue { dao.getById(id)!!.deliveryStatus == DeliveryStatus.SENT }
    }

    @Test
    fun bootCompletedArmsScheduledMessagesAndRemindersAgainAndTheirAlarmsReachTheirReceivers() {
        val now = System.currentTimeMillis()
        // schedule returns the new message's id, which the assertions compare against the armed
        // alarm's extra.
        val later = runBlocking {
            component.messageSchedulerProvider.get().schedule("Happy birthday!", "9876543210", now + 3_600_000L, null)
        }
        // The reminder is due three days ahead. Its alarm, 9:00 on the day before, is therefore
        // always more than a day in the future, so rescheduleAll's at <= now check does not skip
        // it.
        val bill = runBlocking {
            component.provideDatabaseProvider.get().reminderDao().insert(ReminderEntity(type = ReminderType.CREDIT_CARD,
                dueDate = now + 3 * 86_400_000L, totalDue = 5_000.0, minDue = null, accountLast4 = "1234", bankName = "HDFC",
                rawSmsId = 1, createdAt = now))
        }
        // A restart clears every alarm.
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        // Cancelling through each alarm's own operation empties the list, so the count of 2 below
        // can only come from the boot handling.
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // One alarm for the scheduled message and one for the reminder.
        awaitTrue { shadowOf(alarmManager).scheduledAlarms.size == 2 }
        val armed = shadowOf(alarmManager).scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        // Scheduled-send alarms are told apart by their action and reminder alarms by their extra,
        // so each set must hold exactly the one id seeded above.
        assertEquals(setOf(later), armed.filter { it.action == ScheduledSendAlarms.ACTION_SEND_SCHEDULED }
            .map { it.getLongExtra(ScheduledSendAlarms.EXTRA_MESSAGE_ID, -1L) }.toSet())
        assertEquals(setOf(bill), armed.filter { it.hasExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID) }
            .map { it.getLongExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID, -1L) }.toSet())

        // The alarms go off: ScheduledSendReceiver sends the message (its alarm's broadcast without the talrafen:
        // data, as above), ReminderAlarmReceiver posts the bill.
        app.sendBroadcast(Intent(ScheduledSendAlarms.ACTION_SEND_SCHEDULED).setPackage(app.packageName)
            .putExtra(ScheduledSendAlarms.EXTRA_MESSAGE_ID, later))
        // SENDING shows that the receiver passed the message on to be sent.
        awaitTrue { dao.getById(later)!!.deliveryStatus == DeliveryStatus.SENDING }
        // fireAlarm sends the reminder alarm's PendingIntent, which names ReminderAlarmReceiver as
        // its class.
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).scheduledAlarms.single { shadowOf(it.operation).savedIntent.hasExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID) })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitTrue { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun notificationButtonsCopyTheCodeAndMarkTheThreadRead() {
        app.sendBroadcast(Intent("app.talrafen.action.OTP_COPY").setComponent(ComponentName(app, OtpActionReceiver::class.java))
            .putExtra("message_id", 7L).putExtra("otp", "482913"))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The copy action must put the intent's otp extra on the clipboard as plain text.
        awaitTrue { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "482913" }

        // A one-minute-old OTP message; the mark-read action must flip its isRead.
        val unread = runBlocking { otp(60_000L) }
        app.sendBroadcast(Intent(NotificationActions.ACTION_MARK_READ).setComponent(ComponentName(app, MessageActionReceiver::class.java))
            .putExtra("message_id", unread).putExtra("thread_id", 1L))
        awaitTrue { dao.getById(unread)!!.isRead }
    }

    @Test
    fun theOtpAutoDeleteWorkerRunsThroughTheAppsWorkerFactory() {
        // Building on the app's own configuration keeps its worker factory, which supplies
        // OtpAutoDeleteWorker's extra constructor arguments. SynchronousExecutor runs the work on
        // the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build())
        val day = 86_400_000L
        val (old, recent) = runBlocking {
            (component.provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl).setOtpAutoDeletePolicy(OtpAutoDeletePolicy.AFTER_1_DAY)
            // The two messages sit on either side of the policy's cutoff (now minus its maximum
            // age): one is two days old, the other one minute old.
            otp(2 * day) to otp(60_000L)
        }

        val request = OneTimeWorkRequestBuilder<OtpAutoDeleteWorker>().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        awaitTrue { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        // A non-null deletedAt marks the old OTP deleted while its row still exists.
        assertNotNull(runBlocking { dao.getById(old) }!!.deletedAt)
        assertNull(runBlocking { dao.getById(recent) }!!.deletedAt)
    }

    @Test
    fun anMmsNotificationIsStoredPendingAndItsDownloadRequested() {
        // FileProvider keeps the roots of the test that ran first in a static cache; each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_WAP_PUSH)
        val notificationInd = ByteArrayOutputStream().apply {
            write(byteArrayOf(0x8C.toByte(), 0x82.toByte(), 0x98.toByte()) + "T1".toByteArray() + byteArrayOf(0, 0x8D.toByte(), 0x92.toByte()))
            val from = byteArrayOf(0x80.toByte()) + "+15551234567/TYPE=PLMN".toByteArray() + byteArrayOf(0)
            write(byteArrayOf(0x89.toByte(), from.size.toByte()) + from)
            write(byteArrayOf(0x83.toByte()) + "http://mmsc/1".toByteArray() + byteArrayOf(0))
        }.toByteArray()
        // The shadow SmsManager keeps the last request across tests.
        val downloads = shadowOf(SmsManager.getDefault()).apply { clearLastDownloadedMultimediaMessageParams() }
        app.sendBroadcast(Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setComponent(ComponentName(app, MmsWapPushReceiver::class.java))
            .setType("application/vnd.wap.mms-message").putExtra("data", notificationInd))

        // The download request's URL must be the content location that was written into the
        // indication.
        awaitTrue { downloads.lastDownloadedMultimediaMessageParams != null }
        assertEquals("http://mmsc/1", downloads.lastDownloadedMultimediaMessageParams.locationUrl)
        // The placeholder is the newest message in the sender's thread. It stays PENDING until its
        // download completes.
        val placeholder = runBlocking { dao.latestForThread(dao.threadIdFor(SenderNormalizer.normalize("+15551234567"))!!) }!!
        assertEquals(MmsStatus.PENDING, placeholder.mmsStatus)
    }

    /**
     * Inserts an OTP message in thread 1, stamped ageMs before now, and returns its id.
     */
    private suspend fun otp(ageMs: Long): Long = dao.insert(MessageEntity(
        threadId = 1, sender = "AX-HDFCBK", normalizedSender = SenderNormalizer.normalize("AX-HDFCBK"), body = "123456 is your OTP",
        timestamp = System.currentTimeMillis() - ageMs, category = Category.OTP, extractedOtp = "123456",
    ))

    /** A GSM SMS-DELIVER PDU (no SMSC address) from an international number, its text in UCS-2. */
    private fun deliverPdu(from: String, text: String): ByteArray {
        val digits = from.filter { it.isDigit() }
        // Digits are paired and swapped, padded with F when their count is odd. For example,
        // "919876543210" (12 digits, no pad) gives 0x19 0x89 0x67 0x45 0x23 0x01.
        val semiOctets = (digits + if (digits.length % 2 == 1) "F" else "").chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }
        // UCS-2 uses two bytes per character, so "Dinner at eight?" is 32 bytes.
        val userData = text.toByteArray(Charsets.UTF_16BE)
        // Service centre time stamp 2026-12-16 10:30:00 UTC, each field in swapped semi-octets.
        val timestamp = byteArrayOf(0x62, 0x21, 0x61, 0x01, 0x03, 0x00, 0x00)
        // Both the digit count and the user-data length go in one byte each, so the text must stay
        // under 128 bytes or toByte wraps the length.
        return byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + semiOctets.toByteArray() +
            byteArrayOf(0x00, 0x08) + timestamp + byteArrayOf(userData.size.toByte()) + userData
    }
}
