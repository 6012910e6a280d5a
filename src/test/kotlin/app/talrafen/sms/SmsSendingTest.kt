/*
 * Covers the sending side built by SendingFixture. SmsSender stores a row and a provider row, then
 * hands the parts to the chosen SIM's shadow SmsManager, read back with lastSend. Resend sends a
 * FAILED row again but not a SENDING one, and accent folding applies only when it saves a segment.
 * SimChoiceStore and SimSelector pick and cycle SIMs. MessageScheduler keeps SCHEDULED rows in
 * step with their alarms until fire, sendNow, cancel or rearmAll, and HeadlessSmsSendService sends
 * call-screen replies on the application scope.
 */
package app.talrafen.sms

import android.app.AlarmManager
import android.app.Application
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.service.HeadlessSmsSendService
import app.talrafen.work.ScheduledSendAlarms
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** Sending SMS: send and resend, the accent-fold setting, SIM choice, scheduled send, quick reply. */
@RunWith(RobolectricTestRunner::class)
class SmsSendingTest {
    private val fx = SendingFixture()
    private val dao = fx.messageDao

    @After
    fun tearDown() = fx.close()

    @Test
    fun sendStoresTheMessageInItsThreadAndHandsItsPartsToTheRadioOnTheChosenSim() = runBlocking {
        // A thread for this number already exists. The send below is typed as 98765-43210 and
        // still lands in it, so thread lookup looks past the +91, spaces and dashes.
        fx.repo.stored(threadId = 5, sender = "+91 98765 43210", body = "Are we on?")
        val body = "Yes, see you at the station at six. ".repeat(5)
        // Subscription 2 sends through SIM 2's SmsManager, which is why lastSend is asked for 2
        // below.
        val id = fx.smsSender.send(body, "98765-43210", subscriptionId = 2)

        val row = dao.getById(id)!!
        assertEquals(5L, row.threadId)
        assertTrue(row.isOutgoing)
        assertEquals(DeliveryStatus.SENDING, row.deliveryStatus)
        // 180 characters is too long for one GSM segment, so partCount is 2 and the radio gets two
        // sent intents.
        assertEquals(2, row.partCount)
        assertEquals(2, row.subscriptionId)
        // Until a sent report comes, the provider row sits in the outbox.
        assertEquals(Telephony.Sms.MESSAGE_TYPE_OUTBOX to body, fx.providerRow(row.systemSmsId!!))

        val sent = fx.lastSend(subscriptionId = 2)!!
        // The radio gets the address as typed, dash included.
        assertEquals("98765-43210", sent.destinationAddress)
        assertEquals(body, sent.parts.joinToString(""))
        assertEquals(2, sent.sentIntents.size)
        // Delivery reports are off by default.
        assertTrue(sent.deliveryIntents.all { it == null })
    }

    @Test
    fun resendSendsAFailedMessageAgainAndLeavesOthersAlone() = runBlocking {
        val id = fx.smsSender.send("Running late", "9876543210")
        val systemSmsId = dao.getById(id)!!.systemSmsId!!
        fx.smsSender.resend(id)
        // The row is still SENDING. The one sent intent seen here is still from send itself.
        assertEquals(1, fx.lastSend()!!.sentIntents.size)
        // Clearing the captured params makes a null lastSend proof that the second resend sent
        // nothing.
        shadowOf(fx.gateway.smsManagerFor(SendingFixture.DEFAULT_SIM)).clearLastSentMultipartTextMessageParams()
        fx.smsSender.resend(id)
        assertNull("a SENDING message is not sent twice", fx.lastSend())

        // Puts the row where a failed sent report leaves it: FAILED, with a reason, and its
        // provider row in the failed box.
        dao.markFailed(id)
        dao.setSendFailureReason(id, "NO_SERVICE")
        fx.telephonyWriter.setType(systemSmsId, Telephony.Sms.MESSAGE_TYPE_FAILED)
        fx.smsSender.resend(id)
        val row = dao.getById(id)!!
        assertEquals(DeliveryStatus.SENDING, row.deliveryStatus)
        assertNull(row.sendFailureReason)
        // Resend keeps the same provider row, moves it back to the outbox and clears the reason.
        assertEquals(systemSmsId, row.systemSmsId)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_OUTBOX to "Running late", fx.providerRow(systemSmsId))
        assertEquals(listOf("Running late"), fx.lastSend()!!.parts)
    }

    @Test
    fun accentsAreFoldedOnlyWithTheSettingOnAndOnlyWhenThatSavesASegment() = runBlocking {
        // One 'ő' makes the whole text UCS-2: 100 characters take two segments, folded to 'ö' one.
        val text = "Köszönöm, jő".padEnd(100, '.')
        // Folding is off by default, so the body stays as typed.
        val plain = fx.smsSender.send(text, "9876543210")
        assertEquals(text, dao.getById(plain)!!.body)

        fx.uiPrefs.setStripAccents(true)
        val folded = fx.smsSender.send(text, "9876543210")
        // 'ő' becomes 'ö' in the stored body and in what the radio gets.
        assertEquals(text.replace('ő', 'ö'), dao.getById(folded)!!.body)
        assertEquals(1, dao.getById(folded)!!.partCount)
        assertEquals(listOf(text.replace('ő', 'ö')), fx.lastSend()!!.parts)
        // A short text fits one segment either way and goes out as written.
        val short = fx.smsSender.send("jő", "9876543210")
        // "jő" fits one segment in either alphabet, so folding saves nothing and is not applied.
        assertEquals("jő", dao.getById(short)!!.body)
    }

    @Test
    fun theSimIsChosenRememberedPerConversationAndCycled() = runBlocking {
        val subscriptions = fx.context.getSystemService(SubscriptionManager::class.java)
        // The list is given out of slot order: Work in slot 1 first, then Home in slot 0.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).setDisplayName("Work").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setDisplayName("Home").buildSubscriptionInfo(),
        ))
        val sims = DeviceSubscriptionSource(fx.context).activeSims()
        // activeSims keeps the list as given rather than sorting it by slot.
        assertEquals(listOf(7 to "Work", 3 to "Home"), sims.map { it.subscriptionId to it.displayName })

        assertNull(fx.simChoiceStore.rememberedFor("+91 98765 43210"))
        fx.simChoiceStore.remember("+91 98765 43210", 7)
        // The choice is found under another spelling of the same number, with a leading 0 and a
        // dash in place of +91 and spaces.
        assertEquals(7, fx.simChoiceStore.rememberedFor("098765-43210"))
        assertNull(fx.simChoiceStore.rememberedFor("9123456789"))

        // Slot order: Home (slot 0), then Work (slot 1), then round again.
        assertEquals(3, SimSelector.next(sims, 7))
        assertEquals(7, SimSelector.next(sims, 3))
        // With no current SIM, next starts from the lowest slot.
        assertEquals(3, SimSelector.next(sims, null))
        assertNull("one SIM leaves nothing to switch to", SimSelector.next(sims.take(1), 7))
        assertEquals(7, SimSelector.choose(sims, remembered = 7, threadSubId = 3, defaultSubId = 3))
        // Remembered SIM 9 is not active, so the thread's SIM 3 is taken ahead of the default 7.
        assertEquals(3, SimSelector.choose(sims, remembered = 9, threadSubId = 3, defaultSubId = 7))
        // With nothing to go on, the first SIM as listed, 7, is chosen, not the lowest slot that
        // next starts from.
        assertEquals(7, SimSelector.choose(sims, remembered = null, threadSubId = null, defaultSubId = null))
    }

    @Test
    fun scheduledMessagesWaitForTheirAlarmAndGoOutOnce() = runBlocking {
        val alarmManager = shadowOf(fx.context.getSystemService(AlarmManager::class.java))
        val at = System.currentTimeMillis() + 3_600_000L
        val id = fx.messageScheduler.schedule("Happy birthday!", "9876543210", at, subscriptionId = null)
        assertEquals(DeliveryStatus.SCHEDULED, dao.getById(id)!!.deliveryStatus)
        assertNull("nothing is sent before the alarm", fx.lastSend())
        assertEquals(listOf(at), alarmManager.scheduledAlarms.map { it.triggerAtMs })

        fx.messageScheduler.reschedule(id, at + 60_000L)
        // Rescheduling replaces the alarm rather than adding one, and moves scheduledAt with it.
        assertEquals(listOf(at + 60_000L), alarmManager.scheduledAlarms.map { it.triggerAtMs })
        assertEquals(at + 60_000L, dao.getById(id)!!.scheduledAt)

        // The alarm goes off: its intent names the message ScheduledSendReceiver hands to fire.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        val fired = shadowOf(fx.context as Application).broadcastIntents.last()
        assertEquals(ScheduledSendAlarms.ACTION_SEND_SCHEDULED, fired.action)
        assertEquals(fx.context.packageName, fired.`package`)
        // fire reads the message id from the alarm's extra and returns true here because it sends
        // the message.
        assertTrue(fx.messageScheduler.fire(fired.getLongExtra(ScheduledSendAlarms.EXTRA_MESSAGE_ID, -1L)))
        assertEquals(DeliveryStatus.SENDING, dao.getById(id)!!.deliveryStatus)
        // Sending clears scheduledAt and moves the row to SENDING.
        assertNull(dao.getById(id)!!.scheduledAt)
        assertEquals(listOf("Happy birthday!"), fx.lastSend()!!.parts)
        assertFalse("a second alarm or send-now finds it gone out", fx.messageScheduler.fire(id))
        assertFalse(fx.messageScheduler.sendNow(id))

        // Cancel drops the row and its alarm; send-now sends at once and drops the alarm.
        val cancelled = fx.messageScheduler.schedule("Never mind", "9876543210", at, null)
        fx.messageScheduler.cancel(cancelled)
        // Cancelling deletes the row itself, not just its alarm.
        assertNull(dao.getById(cancelled))
        val now = fx.messageScheduler.schedule("Now then", "9876543210", at, null)
        assertTrue(fx.messageScheduler.sendNow(now))
        assertEquals(listOf("Now then"), fx.lastSend()!!.parts)
        // No alarm is left: the fired one, the cancelled one and the sent-now one are all gone.
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }

    @Test
    fun afterABootOverdueMessagesGoOutAndLaterOnesAreArmedAgain() = runBlocking {
        val alarmManager = shadowOf(fx.context.getSystemService(AlarmManager::class.java))
        val now = System.currentTimeMillis()
        val overdue = fx.messageScheduler.schedule("Overdue", "9876543210", now + 1_000L, null)
        val later = fx.messageScheduler.schedule("Later", "9876543210", now + 7_200_000L, null)
        // A restart clears every alarm.
        alarmManager.scheduledAlarms.forEach { fx.context.getSystemService(AlarmManager::class.java)!!.cancel(it.operation!!) }

        // Two seconds on, the first message is overdue and sent at once, while the second is armed
        // again for its own time.
        fx.messageScheduler.rearmAll(nowMs = now + 2_000L)
        assertEquals(DeliveryStatus.SENDING, dao.getById(overdue)!!.deliveryStatus)
        assertEquals(listOf("Overdue"), fx.lastSend()!!.parts)
        assertEquals(DeliveryStatus.SCHEDULED, dao.getById(later)!!.deliveryStatus)
        assertEquals(listOf(now + 7_200_000L), alarmManager.scheduledAlarms.map { it.triggerAtMs })
    }

    @Test
    fun quickReplyFromTheCallScreenSendsToTheSmstoRecipient() = runBlocking {
        val controller = Robolectric.buildService(HeadlessSmsSendService::class.java).create()
        val service = controller.get()
        // What HeadlessSmsSendService's Hilt base injects, built as SwitchingProvider ids 39 and 13 build it.
        service.smsSender = fx.smsSender
        service.applicationScope = fx.repo.appScope
        // The smsto URI carries the number percent-encoded, and %20 decodes to the space the radio
        // gets.
        val intent = Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:98765%2043210"))
            .putExtra(Intent.EXTRA_TEXT, "Can't talk now, call you later")
        // onStartCommand returns at once while the send runs on the application scope, so the test
        // polls below.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1))

        val sent = withTimeout(5_000L) {
            // Polls every 10 ms and fails after 5 seconds if nothing reaches the radio.
            while (fx.lastSend() == null) delay(10L)
            fx.lastSend()!!
        }
        assertEquals("98765 43210", sent.destinationAddress)
        assertEquals(listOf("Can't talk now, call you later"), sent.parts)
        // threadIdFor finds the thread under the bare digits, though the reply went to 98765
        // 43210.
        val row = dao.latestForThread(dao.threadIdFor("9876543210")!!)!!
        assertTrue(row.isOutgoing)
        assertEquals("Can't talk now, call you later", row.body)
        assertEquals("no SIM was chosen: it went on the default one", SendingFixture.DEFAULT_SIM, row.subscriptionId)
    }
}
