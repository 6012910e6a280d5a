/*
 * Picks the SmsManager to send through. From Android S onward it narrows the system service to the
 * subscription. Before that it uses the static per-subscription or default instance. A null
 * subscriptionId means the device default.
 */
package app.talrafen.sms

import android.content.Context
import android.os.Build
import android.telephony.SmsManager

class FrameworkSmsGateway(val context: Context) {

    fun smsManagerFor(subscriptionId: Int?): SmsManager {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Throws rather than returning null when the service is unavailable.
            val base = context.getSystemService(SmsManager::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
            if (subscriptionId != null) base.createForSubscriptionId(subscriptionId) else base
        } else {
            if (subscriptionId != null) SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
            else SmsManager.getDefault()
        }
    }
}
