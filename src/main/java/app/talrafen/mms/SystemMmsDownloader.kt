package app.talrafen.mms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import androidx.core.content.FileProvider

/**
 * Asks the system MMS service to download an MMS from its content location into the message's
 * staging file; the service reports to MmsDownloadReceiver through [ACTION_MMS_DOWNLOADED].
 */
class SystemMmsDownloader(
    private val context: Context,
    private val attachmentStore: AttachmentStore,
) {
    fun download(messageId: Long, contentLocation: String, subscriptionId: Int?) {
        val file = attachmentStore.stagingFile(messageId)
        file.delete()
        val uri = FileProvider.getUriForFile(context, "app.talrafen.fileprovider", file)
        // The service writes the retrieve-conf into the URI; a package that is not installed
        // refuses the grant, and the others are still tried.
        MMS_SERVICE_PACKAGES.forEach { runCatching { context.grantUriPermission(it, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) } }
        val result = Intent(ACTION_MMS_DOWNLOADED).setPackage(context.packageName).putExtra(EXTRA_MESSAGE_ID, messageId)
        // Mutable, so the service can add its own extras to the result.
        val pendingIntent = PendingIntent.getBroadcast(context, messageId.toInt(), result,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        @Suppress("DEPRECATION")
        val manager = subscriptionId?.let(SmsManager::getSmsManagerForSubscriptionId) ?: SmsManager.getDefault()
        manager.downloadMultimediaMessage(context, contentLocation, uri, null, pendingIntent)
    }

    companion object {
        const val ACTION_MMS_DOWNLOADED = "app.talrafen.action.MMS_DOWNLOADED"
        const val EXTRA_MESSAGE_ID = "app.talrafen.extra.MESSAGE_ID"
        private val MMS_SERVICE_PACKAGES = listOf("com.android.phone", "com.android.mms.service")
    }
}
