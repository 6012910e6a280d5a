/*
 * Forwards a scheduled message's alarm to MessageScheduler.fire on the IO dispatcher, once the
 * Hilt base has injected messageScheduler.
 */
package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ScheduledSendAlarms
import javax.inject.Inject

/** The alarm of a scheduled message: sends it through MessageScheduler.fire (SmsSender.sendScheduled). */
class ScheduledSendReceiver : Hilt_ScheduledSendReceiver() {

    @Inject lateinit var messageScheduler: MessageScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val messageId = intent.getLongExtra(ScheduledSendAlarms.EXTRA_MESSAGE_ID, -1L)
        // A missing message id extra reads as -1, so the alarm is ignored.
        if (messageId < 0) return
        launchAsync { messageScheduler.fire(messageId) }
    }
}
