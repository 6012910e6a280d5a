/*
 * Builds and posts incoming-message and send-failure notifications, both gated on the Inbox
 * section and both keyed to the same per-thread id. notify and notifySendFailed each resolve the
 * address through senderResolver and derive the id with threadNotificationId. Each then hands its
 * builder to post, which drops the notice when notification permission is missing.
 * conversationIntent is internal so other notifiers in the module can reuse it, and takes the
 * notification id as its request code.
 */
package app.talrafen.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.StartDestination

import coil.util._FileSystems

/**
 * Posts one notification per conversation thread (id 20000 + thread id % 10000, the slot
 * NotificationDismisser.cancelThreads clears): the newest message with its sender's name and
 * icon and the buttons the user picked; a later message of the thread replaces it.
 */
class MessageNotifier(
    private val context: Context,
    private val senderResolver: NotificationSenderResolver,
    private val iconFactory: SenderIconFactory,
    private val sectionGate: NotificationSectionGate,
) {
    suspend fun notify(entity: MessageEntity, actions: Set<NotificationAction>) {
        // Returns before the sender lookup, so with Inbox off nothing is resolved or posted.
        if (!sectionGate.allows(StartDestination.INBOX)) return
        val sender = senderResolver.resolve(entity.sender)
        // One id serves as notification id, content-intent request code and button request code
        // for the whole thread.
        val id = threadNotificationId(entity.threadId)
        val builder = NotificationCompat.Builder(context, "messages")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(iconFactory.largeIconFor(sender))
            .setContentTitle(sender.name)
            .setContentText(entity.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(entity.body))
            .setWhen(entity.timestamp)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(conversationIntent(context, entity, id))
            .setAutoCancel(true)
        // Filtering the enum's entries, not iterating the set, puts buttons in declaration order
        // whatever order the set holds; build drops actions that have no button.
        NotificationActions.build(context, entity, id, NotificationAction.entries.filter { it in actions })
            .forEach(builder::addAction)
        post(id, builder)
    }

    /** Tells the user that an outgoing message could not be sent, in its thread's slot. */
    suspend fun notifySendFailed(entity: MessageEntity) {
        // The same Inbox gate as notify applies to failure notices.
        if (!sectionGate.allows(StartDestination.INBOX)) return
        val recipient = senderResolver.resolve(entity.sender)
        // Same slot as notify, so a failure notice and the thread's message notification replace
        // each other.
        val id = threadNotificationId(entity.threadId)
        post(id, NotificationCompat.Builder(context, "messages")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(iconFactory.largeIconFor(recipient))
            .setContentTitle(context.getString(R.string.notification_send_failed_title))
            .setContentText(context.getString(R.string.notification_send_failed_text, recipient.name))
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setContentIntent(conversationIntent(context, entity, id))
            .setAutoCancel(true))
    }

    private fun post(id: Int, builder: NotificationCompat.Builder) {
        _FileSystems.ensureCreated(context)
        // NotificationManagerCompat.notify throws SecurityException when posting is not permitted;
        // it is caught here so callers never see it.
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
            // Notification permission not granted; nothing is posted.
        }
    }

    /**
     * Example: thread 12345 gives 12345 % 10000 = 2345, so id 22345. Kotlin's % keeps the sign, so
     * thread -7 gives 19993.
     */
    private fun threadNotificationId(threadId: Long): Int = 20000 + (threadId % 10000).toInt()
}

/** Opens the message in its conversation in MainActivity, as OtpNotifier's content intent does. */
internal fun conversationIntent(context: Context, entity: MessageEntity, requestCode: Int): PendingIntent {
    // The URI includes the message id, so intents for two messages of one thread differ by data.
    // The system then keeps separate pending intents for them even under the shared request code.
    val uri = Uri.parse("talrafen://conversation/${entity.threadId}?messageId=${entity.id}")
    val intent = Intent(Intent.ACTION_VIEW, uri).setClassName(context, "app.talrafen.MainActivity")
        .putExtra("thread_id", entity.threadId).putExtra("message_id", entity.id)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // FLAG_UPDATE_CURRENT refreshes the extras of an identical existing intent, and FLAG_IMMUTABLE
    // stops the receiver of the notification from altering them.
    return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
