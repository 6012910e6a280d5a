package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/** Gets the MMS service's result for a send MmsSender asked for. */
class MmsSentReceiver : Hilt_MmsSentReceiver(0) {
    @Inject lateinit var recorder: MmsSendReportRecorder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val code = resultCode
        launchAsync { recorder.record(intent, code) }
    }
}
