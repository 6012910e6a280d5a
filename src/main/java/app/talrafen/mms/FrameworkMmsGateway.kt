/*
 * Hands a PDU file to the platform SmsManager for sending. It turns the file into a FileProvider
 * content URI, grants read access to the telephony packages, and picks a manager for the
 * subscription. It then passes the URI along with the caller's pending intent.
 */
package app.talrafen.mms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsManager
import androidx.core.content.FileProvider
import java.io.File

/** Sends MMS PDUs through the framework SmsManager via a FileProvider URI. */
class FrameworkMmsGateway(
    private val context: Context,
) {
    fun sendMultimediaMessage(
        subscriptionId: Int?,
        pdu: File,
        pendingIntent: PendingIntent?,
    ) {
        // The PDU must lie in a folder that this authority's provider shares, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "app.talrafen.fileprovider", pdu)
        SMS_SEND_PACKAGES.forEach { packageName ->
            try {
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            } catch (error: Exception) {
            }
        }
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val base = context.getSystemService(SmsManager::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
            // A null subscription falls back to the base manager, which uses the default
            // subscription.
            subscriptionId?.let(base::createForSubscriptionId) ?: base
        } else {
            @Suppress("DEPRECATION")
            subscriptionId?.let(SmsManager::getSmsManagerForSubscriptionId) ?: SmsManager.getDefault()
        }
        @Suppress("NewApi")
        manager.sendMultimediaMessage(context, uri, null, null, pendingIntent)
    }

    /** Packages granted read access to the PDU URI before sending. */
    private val SMS_SEND_PACKAGES = listOf(
        "com.android.phone",
        "com.android.mms.service",
    )

}
