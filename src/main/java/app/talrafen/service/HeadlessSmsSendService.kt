/*
 * Sends a quick-reply text when the phone asks to respond to a call via message, reading the
 * number from the intent's data URI and the text from EXTRA_TEXT. Valid requests are sent on the
 * injected coroutine scope, and each request then stops its own start ID; anything else stops at
 * once.
 */
package app.talrafen.service

import android.content.Intent
import android.os.IBinder
import android.telephony.TelephonyManager
import app.talrafen.sms.SmsSender
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HeadlessSmsSendService : Hilt_HeadlessSmsSendService() {

    @Inject lateinit var smsSender: SmsSender
    @Inject lateinit var applicationScope: CoroutineScope

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null || intent.action != TelephonyManager.ACTION_RESPOND_VIA_MESSAGE) {
            stopSelf(startId)
            return START_NOT_STICKY
        }

        // smsto:<number> -> "<number>"
        val destination = intent.data?.schemeSpecificPart
        val body = intent.getStringExtra(Intent.EXTRA_TEXT)

        // A blank number or body leaves nothing to send, so this start ID is stopped straight
        // away.
        if (destination.isNullOrBlank() || body.isNullOrBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }

        // The send runs asynchronously, so this method returns before it finishes, and the finally
        // block still stops the service if send throws.
        applicationScope.launch {
            try {
                smsSender.send(body, destination)
            } finally {
                // stopSelf(startId) only works if no new start request came in.
                stopSelf(startId)
            }
        }
        // START_NOT_STICKY means the system does not redeliver this intent if the process is
        // killed mid-send.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
