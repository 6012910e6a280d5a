/*
 * Presses the OTP and message notification buttons as the system would. Each test posts a
 * notification through a notifier from IncomingFixture and sends one action's PendingIntent. It
 * then waits with settle and checks the clipboard, share chooser, database or provider, and that
 * the notification is gone. The recycle bin is switched on and the receiver prepared before any
 * button is pressed. A notification cleared by one button is posted again before the next is
 * pressed.
 */
package app.talrafen.notification

import android.app.Application
import android.content.Intent
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpDisplaySize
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

/** The notification buttons, pressed as the system sends their pending intents. */
@RunWith(RobolectricTestRunner::class)
class NotificationActionReceiversTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own fixture, closed
     * after it.
     */
    private val f = IncomingFixture()

    @After
    fun close() = f.close()

    @Test
    fun otpButtonsCopyShareOrDeleteTheCodeAndClearItsNotification() = runBlocking {
        f.settings.setRecycleBinEnabled(true)
        f.otpActionReceiver()
        val otp = f.repo.repository.ingestIncoming("AD-MYBANK", "482913 is your OTP for login. Do not share it.", 1_000L, null).entity
        // The id the OTP notification is found under is 10000 plus the message id modulo 1000, so
        // message 1234 gives 10234.
        val id = 10000 + (otp.id % 1000).toInt()
        f.otpNotifier.notify(otp, "482913", OtpDisplaySize.NORMAL, setOf(NotificationAction.DELETE))

        // The first button copies the code. DELETE was asked for, yet it sits second, behind the
        // copy button.
        f.notifications.getNotification(id).actions[0].actionIntent.send()
        f.settle()
        assertEquals("482913", f.clipboardText())
        assertNull(f.notifications.getNotification(id))

        // The copy already cleared the notification, so share is sent straight to
        // OtpActionReceiver with the action and the message_id and otp extras.
        f.context.sendBroadcast(Intent(f.context, OtpActionReceiver::class.java).setAction("app.talrafen.action.OTP_SHARE")
            .putExtra("message_id", otp.id).putExtra("otp", "482913"))
        f.settle()
        // Share opens a chooser whose EXTRA_INTENT carries the code as EXTRA_TEXT.
        val chooser = shadowOf(f.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("482913", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        f.otpNotifier.notify(otp, "482913", OtpDisplaySize.NORMAL, setOf(NotificationAction.DELETE))
        val delete = f.notifications.getNotification(id).actions[1]
        assertEquals("Delete", delete.title.toString())
        delete.actionIntent.send()
        f.settle()
        // The row stays in the database, with deletedAt set.
        assertNotNull(f.repo.database.messageDao().getById(otp.id)!!.deletedAt)
        assertNull(f.notifications.getNotification(id))
    }

    @Test
    fun messageButtonsMarkTheThreadReadOrDeleteTheMessageAndClearItsNotification() = runBlocking {
        f.settings.setRecycleBinEnabled(true)
        f.messageActionReceiver()
        val buttons = setOf(NotificationAction.MARK_READ, NotificationAction.DELETE)
        val messageId = f.repo.stored(7L, "+91 98765 43210", "Lunch at one?", systemSmsId = 41L)
        val message = f.repo.database.messageDao().getById(messageId)!!
        f.messageNotifier.notify(message, buttons)
        // 20007 is 20000 plus thread 7.
        val posted = f.notifications.getNotification(20007)
        assertEquals(listOf("Mark as read", "Delete"), posted.actions.map { it.title.toString() })

        posted.actions[0].actionIntent.send()
        f.settle()
        assertTrue(f.repo.database.messageDao().getById(messageId)!!.isRead)
        // providerRead maps provider ids to read flags, so id 41 shows that mark-read reached the
        // phone's own row as well.
        assertEquals(true, f.repo.providerRead()[41L])
        assertNull(f.notifications.getNotification(20007))

        f.messageNotifier.notify(message, buttons)
        f.notifications.getNotification(20007).actions[1].actionIntent.send()
        f.settle()
        assertNotNull(f.repo.database.messageDao().getById(messageId)!!.deletedAt)
        assertNull(f.notifications.getNotification(20007))
    }
}
