// Stand-in for the carrier's MMS service behind SmsManager, which Robolectric lacks; tests use it.
package app.talrafen.standin

import android.app.PendingIntent
import android.content.Context
import android.net.Uri

/**
 * Stand-in for the carrier's MMS service, which takes the requests SmsManager's
 * downloadMultimediaMessage and sendMultimediaMessage make (Robolectric's shadow SmsManager records
 * their content Uri and PendingIntent). [download] writes the retrieve-conf PDU the run gives it
 * into the request's content Uri and [send] reads the sent PDU back from it; each then fires the
 * request's PendingIntent with the result code.
 */
class MmsServiceStandIn(private val context: Context) {

    fun download(contentUri: Uri, downloadedIntent: PendingIntent, retrieveConf: ByteArray?, resultCode: Int) {
        if (retrieveConf != null) context.contentResolver.openOutputStream(contentUri)!!.use { it.write(retrieveConf) }
        downloadedIntent.send(context, resultCode, null)
    }

    /** Returns the PDU the app sent. */
    fun send(contentUri: Uri, sentIntent: PendingIntent, resultCode: Int): ByteArray {
        val pdu = context.contentResolver.openInputStream(contentUri)!!.use { it.readBytes() }
        sentIntent.send(context, resultCode, null)
        return pdu
    }
}
