/*
 * Turns a fired reminder alarm into a notice. The Hilt base injects reminderDao and notifier, then
 * the reminder is looked up by id on the IO dispatcher and handed to ReminderNotifier.
 */
package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import app.talrafen.data.db.ReminderDao
import app.talrafen.notification.ReminderNotifier
import app.talrafen.work.ReminderAlarmScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A reminder alarm went off: posts the reminder unless it was dismissed or deleted meanwhile. */
class ReminderAlarmReceiver : Hilt_ReminderAlarmReceiver() {
    lateinit var reminderDao: ReminderDao
    lateinit var notifier: ReminderNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val id = intent.getLongExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID, -1L)
        // A missing id extra reads as -1, so the alarm is dropped, as it is for any other action.
        if (intent.action != ReminderAlarmScheduler.ACTION || id < 0) return
        // goAsync keeps the broadcast alive until finish runs in the finally block, even if the
        // lookup throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val reminder = reminderDao.getById(id)
                if (reminder != null && reminder.dismissedAt == null) notifier.notify(reminder)
            } finally {
                pending.finish()
            }
        }
    }
}
