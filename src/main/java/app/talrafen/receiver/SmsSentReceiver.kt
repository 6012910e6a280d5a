package app.talrafen.receiver

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Takes the sent and delivery reports of the SMS parts SmsSender sent; the base injects [recorder]. */
class SmsSentReceiver : Hilt_MmsSentReceiver(1) {

    @Inject lateinit var recorder: SendReportRecorder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Read before onReceive returns; goAsync keeps the broadcast alive while the row is written.
        val resultCode = resultCode
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                recorder.record(intent, resultCode)
            } finally {
                pending.finish()
            }
        }
    }
}
