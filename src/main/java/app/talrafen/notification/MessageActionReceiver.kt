package app.talrafen.notification

import android.content.Context
import android.content.Intent

import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Carries out the buttons NotificationActions puts on a notification (extras message_id and
 * thread_id): mark the thread read, or delete the message (into the recycle bin when it is on).
 * Each clears the message's and its thread's notifications.
 */
class MessageActionReceiver : Hilt_MessageActionReceiver() {
    lateinit var repository: MessageRepository
    lateinit var settingsRepository: SettingsRepository
    lateinit var notificationDismisser: NotificationDismisser
    lateinit var appScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val messageId = intent.getLongExtra("message_id", -1L)
        val threadId = intent.getLongExtra("thread_id", -1L)
        val action = intent.action
        if (action != NotificationActions.ACTION_MARK_READ && action != NotificationActions.ACTION_DELETE) return
        val pending = goAsync()
        appScope.launch {
            try {
                if (action == NotificationActions.ACTION_MARK_READ) {
                    repository.setReadForThreads(listOf(threadId), true)
                } else {
                    val toBin = (settingsRepository as SettingsRepositoryImpl).recycleBinEnabled.first()
                    repository.commitDelete(repository.stageDelete(listOf(messageId)), toBin)
                }
                notificationDismisser.cancelFor(listOf(messageId))
                notificationDismisser.cancelThreads(listOf(threadId))
            } finally {
                pending.finish()
            }
        }
    }
}
