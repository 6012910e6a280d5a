package app.talrafen.notification

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.TransactionType
import app.talrafen.domain.parser.TransactionParser

import coil.util._FileSystems

import java.text.NumberFormat
import java.util.Locale

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Posts a message that tells of a debit or credit as a transaction (id 30000 + message id % 1000)
 * in the group app.talrafen.TRANSACTIONS, under the summary 31000 that NotificationDismisser
 * cancels once the group is empty.
 */
class TransactionNotifier(
    private val context: Context,
    private val json: Json,
    private val senderResolver: NotificationSenderResolver,
    private val iconFactory: SenderIconFactory,
    private val sectionGate: NotificationSectionGate,
) {
    /** Amount, direction (when known) and merchant of a movement. */
    data class Movement(val amount: Double, val type: TransactionType?, val merchant: String?)

    /**
     * The movement a message tells of: the amount and merchant a rule extracted, else what the
     * bank-message parser reads, which also gives the direction; null when it tells of none.
     */
    fun movementOf(entity: MessageEntity): Movement? {
        val extracted = entity.extractedDataJson
            ?.let { json.decodeFromString(MapSerializer(String.serializer(), String.serializer().nullable), it) }.orEmpty()
        val parsed = TransactionParser.parse(entity.sender, entity.body)
        val amount = extracted["amount"]?.replace(",", "")?.toDoubleOrNull() ?: parsed?.amount ?: return null
        return Movement(amount, parsed?.type, extracted["merchant"] ?: parsed?.merchant)
    }

    suspend fun notify(entity: MessageEntity, movement: Movement) {
        if (!sectionGate.allows(StartDestination.FINANCE)) return
        val sender = senderResolver.resolve(entity.sender)
        val id = 30000 + (entity.id % 1000).toInt()
        val amount = NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(movement.amount)
        val text = context.getString(when (movement.type) {
            TransactionType.DEBIT -> R.string.notification_transaction_debit
            TransactionType.CREDIT -> R.string.notification_transaction_credit
            null -> R.string.notification_transaction_amount
        }, amount)
        val notification = NotificationCompat.Builder(context, "transactions")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(iconFactory.largeIconFor(sender))
            .setContentTitle(sender.name)
            .setContentText(text)
            .setSubText(movement.merchant)
            .setStyle(NotificationCompat.BigTextStyle().bigText(entity.body))
            .setWhen(entity.timestamp)
            .setGroup(GROUP)
            .setContentIntent(conversationIntent(context, entity, id))
            .setAutoCancel(true)
            .build()
        val summary = NotificationCompat.Builder(context, "transactions")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notification_transactions_summary))
            .setGroup(GROUP)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()
        _FileSystems.ensureCreated(context)
        try {
            NotificationManagerCompat.from(context).notify(id, notification)
            NotificationManagerCompat.from(context).notify(31000, summary)
        } catch (e: SecurityException) {
            // Notification permission not granted; nothing is posted.
        }
    }

    companion object {
        const val GROUP = "app.talrafen.TRANSACTIONS"
    }
}
