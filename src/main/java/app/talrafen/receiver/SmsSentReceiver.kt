package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/** Takes the sent and delivery reports of the SMS parts SmsSender sent; the base injects [recorder]. */
class SmsSentReceiver : Hilt_MmsSentReceiver(1) {

    @Inject lateinit var recorder: SendReportRecorder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Read before onReceive returns; the work itself runs after it.
        val resultCode = resultCode
        launchAsync { recorder.record(intent, resultCode) }
    }
}
