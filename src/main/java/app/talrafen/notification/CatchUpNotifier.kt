package app.talrafen.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.StartDestination

/**
 * Notifies what a catch-up import found: the messages that arrived while another app was the
 * default SMS app. A few go through the router as if they had just arrived; more than
 * [MAX_SINGLE] get one summary instead of a flood.
 */
class CatchUpNotifier(
    private val context: Context,
    private val router: IncomingMessageRouter,
    private val sectionGate: NotificationSectionGate,
) {
    suspend fun notifyCaughtUp(messages: List<MessageEntity>) {
        if (messages.isEmpty()) return
        if (messages.size <= MAX_SINGLE) {
            messages.forEach { router.route(it) }
            return
        }
        if (!sectionGate.allows(StartDestination.INBOX)) return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.catch_up_channel_name)).build(),
        )
        val intent = Intent(Intent.ACTION_MAIN).setClassName(context, MAIN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.catch_up_title, messages.size))
            .setContentText(context.getString(R.string.catch_up_text))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notification permission not granted; nothing is posted.
        }
    }

    companion object {
        const val CHANNEL = "catch_up"
        const val MAX_SINGLE = 5
        private const val NOTIFICATION_ID = 30000
        private const val MAIN_ACTIVITY = "app.talrafen.MainActivity"
    }
}
