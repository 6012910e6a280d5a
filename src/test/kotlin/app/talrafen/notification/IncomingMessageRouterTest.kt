/*
 * Checks what IncomingMessageRouter posts for an OTP, a bank transaction and a personal message,
 * and that switched-off settings post nothing. Each message is first stored and categorized
 * through the fixture repository's ingestIncoming. It is then passed to route, and the
 * notification is read back from the shadowed NotificationManager by an id derived from the
 * message or thread id. settle() is called where the assertions depend on work started in the
 * application scope, such as the clipboard copy.
 */
package app.talrafen.notification

import android.app.Notification
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import app.talrafen.domain.model.Category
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

@RunWith(RobolectricTestRunner::class)
class IncomingMessageRouterTest {
    /**
     * A new fixture per test. close() cancels its scope and closes the repository.
     */
    private val f = IncomingFixture()

    @After
    fun close() = f.close()

    private val otpBody = "123456 is your OTP for login. Do not share it with anyone."
    private val alertBody = "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00"

    @Test
    fun otpIsCopiedAndPostedAsItsCodeWithTheChosenButtons() = runBlocking {
        // Settings are set before ingest and route, so the notifier reads them when it builds the
        // notification.
        f.settings.setOtpAutoCopy(true)
        f.settings.setOtpDisplaySize(OtpDisplaySize.LARGE)
        f.settings.setNotificationActions(setOf(NotificationAction.MARK_READ, NotificationAction.DELETE))
        val otp = f.repo.repository.ingestIncoming("AD-MYBANK", otpBody, 1_000L, null).entity
        assertEquals(Category.OTP, otp.category)

        f.router.route(otp)
        // Delivers pending broadcasts and waits for the scope's jobs, so the clipboard and the
        // notification are in place before they are checked.
        f.settle()

        // OTP notifications use 10000 plus the message id mod 1000: message id 1 gives 10001.
        val posted = f.notifications.getNotification(10000 + (otp.id % 1000).toInt())
        // The code is the bold headline. Its size span (1.25 for LARGE) is dropped by the platform:
        // Notification.Builder passes every text through safeCharSequence, which removes size spans.
        val title = posted.extras.getCharSequence(Notification.EXTRA_TITLE) as Spanned
        assertEquals("1 2 3 4 5 6", title.toString())
        assertEquals(listOf(Typeface.BOLD), title.getSpans(0, title.length, StyleSpan::class.java).map { it.style })
        // Copy comes first, followed by the chosen actions in the order they were set.
        assertEquals(listOf("Copy", "Mark as read", "Delete"), posted.actions.map { it.title.toString() })
        assertEquals("otp", posted.channelId)
        assertNotNull(f.manager.getNotificationChannel("otp"))
        // The clipboard gets the bare code, without the spaces shown in the title.
        assertEquals("123456", f.clipboardText())
    }

    @Test
    fun aTransactionIsPostedInItsGroupAndAMessageInItsThreadOpeningTheConversation() = runBlocking {
        val alert = f.repo.repository.ingestIncoming("VM-HDFCBK", alertBody, 1_000L, null).entity
        val personal = f.repo.repository.ingestIncoming("+91 98765 43210", "See you at six", 2_000L, null).entity

        f.router.route(alert)
        f.router.route(personal)

        // Transactions use 30000 plus the id mod 1000, so id 1 gives 30001. The group summary sits
        // at the fixed id 31000.
        val transaction = f.notifications.getNotification(30000 + (alert.id % 1000).toInt())
        assertEquals(TransactionNotifier.GROUP, transaction.group)
        val text = transaction.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith("Debited") && text.contains("500.00"))
        assertTrue(f.notifications.getNotification(31000).flags and Notification.FLAG_GROUP_SUMMARY != 0)

        // Message notifications are keyed by thread: 20000 plus the thread id mod 10000, so thread
        // 7 gives 20007.
        val message = f.notifications.getNotification(20000 + (personal.threadId % 10000).toInt())
        assertEquals("+91 98765 43210", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("See you at six", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(message.getLargeIcon())
        // The default buttons are copy, reply and mark read; a message notification shows mark read.
        assertEquals(listOf("Mark as read"), message.actions.map { it.title.toString() })
        val open = shadowOf(message.contentIntent).savedIntent
        // The content intent opens MainActivity on the conversation deep link, carrying both the
        // thread id and the message id.
        assertEquals("talrafen://conversation/${personal.threadId}?messageId=${personal.id}", open.data.toString())
        assertEquals("app.talrafen.MainActivity", open.component!!.className)

        // With its last transaction gone, the dismisser takes the summary too.
        f.dismisser.cancelFor(listOf(alert.id))
        assertNull(f.notifications.getNotification(31000))
    }

    @Test
    fun aSwitchedOffSectionOrTransactionNotificationsPostNothing() = runBlocking {
        val otp = f.repo.repository.ingestIncoming("AD-MYBANK", otpBody, 1_000L, null).entity
        val alert = f.repo.repository.ingestIncoming("VM-HDFCBK", alertBody, 2_000L, null).entity
        val personal = f.repo.repository.ingestIncoming("+91 98765 43210", "See you at six", 3_000L, null).entity

        // Each switch covers one route: inbox off for the OTP and the personal message, finance
        // off for the alert, then transaction notifications off for the alert. Each switch is
        // restored before the next one is tried.
        f.settings.setInboxSectionEnabled(false)
        f.router.route(otp)
        f.router.route(personal)
        f.settings.setInboxSectionEnabled(true)
        f.settings.setFinanceSectionEnabled(false)
        f.router.route(alert)
        f.settings.setFinanceSectionEnabled(true)
        f.settings.setTransactionNotifications(false)
        f.router.route(alert)
        // Settling before the check makes sure that no work started in the scope posts a
        // notification late.
        f.settle()

        assertTrue(f.notifications.allNotifications.isEmpty())
    }
}
