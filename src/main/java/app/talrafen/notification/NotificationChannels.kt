package app.talrafen.notification

import android.content.Context

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R

/**
 * Creates the notification channels the notifiers post to ("otp", "messages", "transactions")
 * when they are not there yet; the notifiers call it before each post.
 */
fun ensureCreated(context: Context) {
    val manager = NotificationManagerCompat.from(context)
    val channels = listOf(
        Triple("otp", R.string.notification_channel_otp, NotificationManagerCompat.IMPORTANCE_HIGH),
        Triple("messages", R.string.notification_channel_messages, NotificationManagerCompat.IMPORTANCE_HIGH),
        Triple("transactions", R.string.notification_channel_transactions, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    ).filter { (id, _, _) -> manager.getNotificationChannelCompat(id) == null }
    if (channels.isEmpty()) return
    manager.createNotificationChannelsCompat(channels.map { (id, name, importance) ->
        NotificationChannelCompat.Builder(id, importance).setName(context.getString(name)).build()
    })
}
