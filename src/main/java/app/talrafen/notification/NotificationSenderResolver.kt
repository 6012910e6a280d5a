package app.talrafen.notification

import android.content.Context

import androidx.core.graphics.ColorUtils

import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource

import kotlin.math.abs

/**
 * Names the sender of a notification: a saved contact by its name and photo, a known sender id by
 * its dictionary name, anything else by its address as received.
 */
class NotificationSenderResolver(
    private val context: Context,
    private val contactsSource: ContactsSource,
    private val senderIdStore: SenderIdStore,
) {
    fun resolve(sender: String): NotificationSender {
        val contact = contactsSource.lookup(sender)
        val known = if (contact == null) senderIdStore.lookup(sender) else null
        val name = contact?.name ?: known?.name ?: sender
        return NotificationSender(
            name = name,
            photoUri = contact?.photoUri,
            isContact = contact != null,
            monogram = name.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "#",
            // A stable hue per name, so one sender keeps one colour.
            colorArgb = ColorUtils.HSLToColor(floatArrayOf(abs(name.hashCode() % 360).toFloat(), 0.55f, 0.38f)),
            isKnownSender = known != null,
        )
    }
}
