/*
 * Passes a finished MMS download to MmsInbound. The Hilt base injects mmsInbound for class id 1,
 * then onDownloaded gets the message id and result code on the IO dispatcher.
 */
package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.SystemMmsDownloader
import javax.inject.Inject

/** Gets the MMS service's result for a download SystemMmsDownloader asked for. */
class MmsDownloadReceiver : Hilt_MmsWapPushReceiver(1) {
    @Inject lateinit var mmsInbound: MmsInbound

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val messageId = intent.getLongExtra(SystemMmsDownloader.EXTRA_MESSAGE_ID, -1L)
        if (messageId < 0) return
        // Read on the broadcast thread, before the coroutine starts.
        val code = resultCode
        launchAsync { mmsInbound.onDownloaded(messageId, code) }
    }
}
