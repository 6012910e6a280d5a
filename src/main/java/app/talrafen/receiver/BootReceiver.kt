package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ReminderAlarmScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Alarms are lost at reboot and at an app update: re-arms the scheduled messages (sending the
 * overdue ones) and the reminder alarms.
 */
class BootReceiver : Hilt_BootReceiver() {
    lateinit var messageScheduler: MessageScheduler
    lateinit var reminderAlarmScheduler: ReminderAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                messageScheduler.rearmAll()
                reminderAlarmScheduler.rescheduleAll()
            } finally {
                pending.finish()
            }
        }
    }
}
