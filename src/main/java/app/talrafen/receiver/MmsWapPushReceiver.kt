/*
 * Passes an incoming MMS notification PDU to MmsInbound.onNotification on the IO dispatcher. The
 * shared Hilt base injects mmsInbound first, taking the class id 0 branch.
 */
package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.talrafen.mms.MmsInbound
import javax.inject.Inject

/** Takes the MMS notifications (WAP_PUSH_DELIVER of application/vnd.wap.mms-message) the system delivers to the default SMS app. */
class MmsWapPushReceiver : Hilt_MmsWapPushReceiver(0) {
    @Inject lateinit var mmsInbound: MmsInbound

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Only the MMS-notification WAP push is handled.
        if (intent.action != Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION || intent.type != "application/vnd.wap.mms-message") return
        val pdu = intent.getByteArrayExtra("data") ?: return
        // A missing or negative subscription extra becomes null, not -1.
        val subscriptionId = intent.getIntExtra("subscription", -1).takeIf { it >= 0 }
        launchAsync { mmsInbound.onNotification(pdu, subscriptionId) }
    }
}
