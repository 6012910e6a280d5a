/*
 * Builds and posts a high-priority notification for a message that carries a one-time code. notify
 * posts only when the section gate allows the inbox, and it posts whatever build returns. build
 * resolves the sender and icon, styles the code, and makes a reduced public version. It also adds
 * a tap intent that opens the conversation and up to three action buttons. otpAction makes the
 * broadcast PendingIntents that carry the message id and raw code to OtpActionReceiver.
 */
package app.talrafen.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination

import coil.util._FileSystems

import r8.okio.Okio

/**
 * Posts a high-priority OTP notification. The code is the large, letter-spaced
 * headline; the public version shows only the sender in its title.
 */
class OtpNotifier(
    private val context: Context,
    private val senderResolver: NotificationSenderResolver,
    private val iconFactory: SenderIconFactory,
    private val sectionGate: NotificationSectionGate,
) {
    suspend fun notify(entity: MessageEntity, otp: String, codeFontSize: OtpDisplaySize, buttons: Set<NotificationAction>) {
        if (!sectionGate.allows(StartDestination.INBOX)) return
        _FileSystems.ensureCreated(context)
        try {
            // The notification id uses the same formula as requestCode in build: id 123456 gives
            // 456 + 10000 = 10456. Posting again for that message replaces its earlier
            // notification.
            NotificationManagerCompat.from(context)
                .notify((entity.id % 1000).toInt() + 10000, build(entity, otp, codeFontSize, buttons))
        } catch (e: SecurityException) {
            // Notification permission not granted; nothing is posted.
        }
    }

    internal fun build(entity: MessageEntity, otp: String, displaySize: OtpDisplaySize, selected: Set<NotificationAction>): Notification {
        val sender = senderResolver.resolve(entity.sender)
        val icon = iconFactory.largeIconFor(sender)
        val senderName = sender.name

        // Enlarge the code itself; joining the characters only spaces the glyphs.
        val scale = when (displaySize) {
            // The when has no else, so a new OtpDisplaySize value must be mapped here before this
            // compiles.
            OtpDisplaySize.SMALL -> 0.9f
            OtpDisplaySize.NORMAL -> 1f
            OtpDisplaySize.LARGE -> 1.25f
            OtpDisplaySize.VERY_LARGE -> 1.4f
            OtpDisplaySize.ENORMOUS -> 1.6f
        }
        // "482913" becomes "4 8 2 9 1 3" (length 11), and both spans below cover that whole
        // string.
        val codeText = otp.toCharArray().joinToString(" ")
        val styledCode = SpannableString(codeText).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // At scale 1f the size span is skipped, so the text keeps its default size.
            if (scale != 1f) {
                setSpan(RelativeSizeSpan(scale), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // This is passed to setPublicVersion, so it is the variant shown where full content is
        // hidden. It carries only the sender title, with no code and no body.
        val private = NotificationCompat.Builder(context, "otp")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setContentTitle(context.getString(R.string.otp_public_title, senderName))
            .build()

        val uri = Uri.parse("talrafen://conversation/${entity.threadId}?messageId=${entity.id}")
        // The message and thread ids travel both in the URI and as extras. CLEAR_TOP reuses an
        // existing MainActivity task entry rather than stacking a new one.
        val intent = Intent(Intent.ACTION_VIEW, uri).setClassName(context, MAIN_ACTIVITY)
            .putExtra("thread_id", entity.threadId).putExtra("message_id", entity.id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val requestCode = (entity.id % 1000).toInt() + 10000
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with the
        // same request code instead of keeping the stale ones.
        val contentIntent = PendingIntent.getActivity(context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, "otp")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setContentTitle(styledCode)
            .setContentText(context.getString(R.string.otp_from, senderName))
            .setStyle(NotificationCompat.BigTextStyle().bigText(entity.body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPublicVersion(private)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        // Copy always comes first, then the selected extras; at most three buttons.
        val extraActions = NotificationAction.entries.filter {
            // Entries keep enum declaration order. Any entry other than MARK_READ or DELETE that
            // passes this filter reaches the else branch below, where it adds no button but still
            // uses one of the three slots.
            it in selected && it != NotificationAction.COPY_OTP && it != NotificationAction.REPLY && it != NotificationAction.SHARE
        }
        (listOf(NotificationAction.COPY_OTP) + extraActions).take(3).forEach { action ->
            when (action) {
                NotificationAction.COPY_OTP ->
                    builder.addAction(0, context.getString(R.string.action_copy), otpAction("app.talrafen.action.OTP_COPY", entity, otp))
                NotificationAction.SHARE ->
                    builder.addAction(NotificationActions.share(context, otp, requestCode))
                // One action list is requested for this message, and every action it returns is
                // added to the builder.
                NotificationAction.MARK_READ ->
                    Okio.build(context, entity, requestCode, listOf(NotificationAction.MARK_READ))
                        .forEach(builder::addAction)
                NotificationAction.DELETE ->
                    builder.addAction(0, context.getString(R.string.action_delete), otpAction("app.talrafen.action.OTP_DELETE", entity, otp))
                else -> Unit
            }
        }
        return builder.build()
    }

    /** Copy / Share / Delete carrying the message id + raw OTP for the receiver. */
    fun otpAction(actionName: String, entity: MessageEntity, otp: String): PendingIntent {
        val intent = Intent(context, OtpActionReceiver::class.java)
            .setAction(actionName)
            .putExtra("message_id", entity.id)
            .putExtra("otp", otp)
        // The anchor keeps each action's request code distinct for the same message, so their
        // PendingIntents do not overwrite one another's extras.
        val anchor = when (actionName) {
            "app.talrafen.action.OTP_COPY" -> 0
            "app.talrafen.action.OTP_SHARE" -> 1
            else -> 2
        }
        // For id 123456: 123456 % 100000 = 23456, times 4 = 93824. Copy gets 93824, share 93825
        // and delete 93826.
        return PendingIntent.getBroadcast(
            context,
            (entity.id % 100000 * 4 + anchor).toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    companion object {
        /**
         * The tap intent targets this component by its class name string.
         */
        private const val MAIN_ACTIVITY = "app.talrafen.MainActivity"
    }
}
