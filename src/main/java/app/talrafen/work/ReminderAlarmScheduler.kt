package app.talrafen.work

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.talrafen.data.db.ReminderDao
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.StartDestination
import java.util.Calendar
import kotlinx.coroutines.flow.first

/**
 * Arms one alarm per upcoming reminder, at 9:00 on the day before it is due; the alarm reaches
 * ReminderAlarmReceiver, which has ReminderNotifier post it. Alarms follow the Alerts section:
 * while it is off none are armed.
 */
class ReminderAlarmScheduler(
    private val context: Context,
    private val reminderDao: ReminderDao,
    private val settings: SettingsRepository,
) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    /** Arms the alarms of all upcoming reminders again; alarms don't survive a reboot. */
    suspend fun rescheduleAll() {
        if (!(settings as SettingsRepositoryImpl).enabledSections.first().isEnabled(StartDestination.ALERTS)) return
        val now = System.currentTimeMillis()
        for (reminder in reminderDao.upcoming(now)) {
            val at = alarmTime(reminder.dueDate ?: continue)
            // A reminder whose notice time has passed is not armed.
            if (at <= now) continue
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pendingIntent(reminder))
        }
    }

    /** Cancels the alarms of all upcoming reminders. */
    suspend fun cancelUpcoming() {
        for (reminder in reminderDao.upcoming(System.currentTimeMillis())) alarmManager.cancel(pendingIntent(reminder))
    }

    private fun alarmTime(dueDate: Long): Long = Calendar.getInstance().apply {
        timeInMillis = dueDate
        add(Calendar.DAY_OF_MONTH, -1)
        set(Calendar.HOUR_OF_DAY, 9)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun pendingIntent(reminder: ReminderEntity): PendingIntent {
        val intent = Intent(ACTION).setClassName(context, RECEIVER).putExtra(EXTRA_REMINDER_ID, reminder.id)
        return PendingIntent.getBroadcast(context, reminder.id.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val ACTION = "app.talrafen.action.REMINDER_ALARM"
        const val EXTRA_REMINDER_ID = "reminder_id"
        private const val RECEIVER = "app.talrafen.receiver.ReminderAlarmReceiver"
    }
}
