package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager

import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.notification.IncomingMessageRouter
import app.talrafen.sms.TelephonyWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives SMS_DELIVER, which the system sends only to the default SMS app: joins the parts of the
 * message, writes it to the system SMS provider, stores it and hands it to the router. A blocked
 * sender's or keyword's message goes to the recycle bin unnotified; a repeat is not notified again.
 */
class SmsReceiver : Hilt_SmsReceiver() {

    /** One PDU of an incoming message; a message sent in several parts comes as several. */
    data class Part(val sender: String, val body: String, val timestampMs: Long)

    lateinit var repository: MessageRepositoryImpl
    lateinit var telephonyWriter: TelephonyWriter
    lateinit var router: IncomingMessageRouter
    lateinit var appScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent).orEmpty().filterNotNull()
            .map { Part(it.displayOriginatingAddress.orEmpty(), it.displayMessageBody.orEmpty(), it.timestampMillis) }
        if (parts.isEmpty()) return
        val subscriptionId = intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, SubscriptionManager.INVALID_SUBSCRIPTION_ID)
            .takeIf { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }
        val pending = goAsync()
        appScope.launch {
            try {
                receive(parts, subscriptionId)
            } finally {
                pending.finish()
            }
        }
    }

    private suspend fun receive(parts: List<Part>, subscriptionId: Int?) {
        val sender = parts.first().sender
        val timestampMs = parts.first().timestampMs
        val body = parts.joinToString("") { it.body }
        val systemSmsId = telephonyWriter.insertIncoming(sender, body, timestampMs, subscriptionId)
        val ingest = repository.ingestIncoming(sender, body, timestampMs, systemSmsId)
        // A blocked message is stored already in the bin; a repeat was handled the first time.
        if (ingest.duplicate || ingest.entity.deletedAt != null) return
        var entity = ingest.entity
        if (subscriptionId != null) {
            repository.database.messageDao().setSubscriptionId(entity.id, subscriptionId)
            entity = entity.copy(subscriptionId = subscriptionId)
        }
        router.route(entity)
    }
}
