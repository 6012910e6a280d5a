package app.talrafen.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R
import app.talrafen.data.db.ReminderEntity
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.StartDestination

import java.util.Date

/**
 * Posts the notice of a due bill or an expected delivery when its reminder alarm goes off, while
 * the Alerts section is on.
 */
class ReminderNotifier(
    private val context: Context,
    private val sectionGate: NotificationSectionGate,
) {
    suspend fun notify(reminder: ReminderEntity) {
        if (!sectionGate.allows(StartDestination.ALERTS)) return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.reminder_channel_name)).build(),
        )
        try {
            // One notification per reminder: a later alarm for it replaces the earlier notice.
            manager.notify((reminder.id % 1000).toInt() + 20000, build(reminder))
        } catch (e: SecurityException) {
            // Notification permission not granted; nothing is posted.
        }
    }

    internal fun build(reminder: ReminderEntity): Notification {
        val due = DateFormat.getMediumDateFormat(context).format(Date(reminder.dueDate ?: 0L))
        val name = reminder.label ?: reminder.bankName
        val title: String
        val text: String?
        if (reminder.type == ReminderType.DELIVERY) {
            title = context.getString(R.string.reminder_delivery_title, due)
            text = name
        } else {
            title = if (name != null) context.getString(R.string.reminder_bill_title, name, due)
            else context.getString(R.string.reminder_bill_title_unnamed, due)
            text = reminder.totalDue?.let { context.getString(R.string.reminder_bill_amount, String.format("%,.2f", it)) }
        }
        // Opens the app on its Alerts section, in a fresh task: the navigation host follows a deep
        // link in place only then (with NEW_TASK alone it restarts the task first).
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("talrafen://alerts")).setClassName(context, MAIN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val contentIntent = PendingIntent.getActivity(context, (reminder.id % 1000).toInt() + 20000, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    companion object {
        const val CHANNEL = "reminders"
        private const val MAIN_ACTIVITY = "app.talrafen.MainActivity"
    }
}
