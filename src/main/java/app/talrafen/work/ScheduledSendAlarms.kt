package app.talrafen.work

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * The alarms of scheduled messages, one per message id; each reaches ScheduledSendReceiver, which
 * sends the message through MessageScheduler.fire.
 */
class ScheduledSendAlarms(val context: Context) {

    /** Arms (or moves) the message's alarm to [scheduledAtMs], exact where the app may set exact alarms. */
    fun arm(messageId: Long, scheduledAtMs: Long) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        val operation = pendingIntent(messageId)
        // Without the exact-alarm permission (Android 12+) the alarm may come a little late rather than not at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledAtMs, operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledAtMs, operation)
        }
    }

    /** The same PendingIntent for the same message each time, so it also serves to cancel the alarm. */
    fun pendingIntent(messageId: Long): PendingIntent {
        val intent = Intent(ACTION_SEND_SCHEDULED, Uri.parse("talrafen://scheduled/$messageId"))
            .setPackage(context.packageName)
            .putExtra(EXTRA_MESSAGE_ID, messageId)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val ACTION_SEND_SCHEDULED = "app.talrafen.action.SEND_SCHEDULED"
        const val EXTRA_MESSAGE_ID = "messageId"
    }
}
