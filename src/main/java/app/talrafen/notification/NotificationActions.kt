package app.talrafen.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.NotificationAction

/**
 * The buttons of a message notification, in the order given: mark read and delete are carried out
 * by [MessageActionReceiver], share opens the system share sheet with the body. Other actions get
 * no button here (the OTP notification adds its own copy button).
 */
object NotificationActions {

    const val ACTION_MARK_READ = "app.talrafen.action.MARK_READ"
    const val ACTION_DELETE = "app.talrafen.action.DELETE"

    fun build(context: Context, entity: MessageEntity, requestCode: Int, actions: List<NotificationAction>): List<NotificationCompat.Action> =
        actions.mapNotNull { action ->
            when (action) {
                NotificationAction.MARK_READ ->
                    NotificationCompat.Action(0, context.getString(R.string.action_mark_read), receiverIntent(context, ACTION_MARK_READ, entity, requestCode))
                NotificationAction.DELETE ->
                    NotificationCompat.Action(0, context.getString(R.string.action_delete), receiverIntent(context, ACTION_DELETE, entity, requestCode))
                NotificationAction.SHARE -> share(context, entity.body, requestCode)
                else -> null
            }
        }

    /**
     * A share button that opens the share sheet with [text] itself: a receiver that a notification
     * button starts may not start an activity.
     */
    fun share(context: Context, text: String, requestCode: Int): NotificationCompat.Action {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return NotificationCompat.Action(0, context.getString(R.string.action_share),
            PendingIntent.getActivity(context, requestCode, chooser, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }

    // The action name keeps the pending intents of one request code apart.
    private fun receiverIntent(context: Context, name: String, entity: MessageEntity, requestCode: Int): PendingIntent {
        val intent = Intent(context, MessageActionReceiver::class.java).setAction(name)
            .putExtra("message_id", entity.id).putExtra("thread_id", entity.threadId)
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
