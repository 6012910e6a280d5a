/*
 * Lists the active SIM subscriptions as SimInfo values. It returns an empty list when the
 * SubscriptionManager service is missing, when the list is null, or when reading it throws
 * SecurityException.
 */
package app.talrafen.sms

import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager

class DeviceSubscriptionSource(val context: Context) {

    fun activeSims(): List<SimInfo> {
        val sm = context.getSystemService(SubscriptionManager::class.java) ?: return emptyList()
        return try {
            sm.activeSubscriptionInfoList?.map { sub: SubscriptionInfo ->
                SimInfo(
                    subscriptionId = sub.subscriptionId,
                    slotIndex = sub.simSlotIndex,
                    displayName = sub.displayName?.toString().orEmpty(),
                    // A tint with zero alpha means no tint was set
                    iconTint = sub.iconTint.takeIf { it ushr 24 != 0 },
                )
            } ?: emptyList()
        } catch (e: SecurityException) {
            // Callers cannot tell a permission failure from having no active SIMs.
            emptyList()
        }
    }
}
