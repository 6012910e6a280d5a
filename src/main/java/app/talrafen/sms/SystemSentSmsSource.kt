/*
 * Queries the provider's sent box once and maps each row to a SentSms, reading null address or
 * body as null; a null cursor gives an empty list.
 */
package app.talrafen.sms

import android.content.Context
import android.provider.Telephony
import app.talrafen.data.db.SentSmsSource

/** Reads the sent box of the system SMS provider. */
class SystemSentSmsSource(private val context: Context) : SentSmsSource {

    override fun sentMessages(): List<SentSmsSource.SentSms> {
        // The indexes 0 to 4 read below follow this order, so reordering the array changes what
        // each getter reads.
        val projection = arrayOf(
            Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.STATUS,
        )
        // With no selection or sort order, every sent row comes back, in the provider's order.
        val cursor = context.contentResolver.query(Telephony.Sms.Sent.CONTENT_URI, projection, null, null, null)
            ?: return emptyList()
        // use closes the cursor even when reading a row throws.
        return cursor.use { c ->
            val list = ArrayList<SentSmsSource.SentSms>()
            while (c.moveToNext()) {
                list.add(
                    SentSmsSource.SentSms(
                        id = c.getLong(0),
                        address = if (c.isNull(1)) null else c.getString(1),
                        body = if (c.isNull(2)) null else c.getString(2),
                        dateMs = c.getLong(3),
                        // The provider's status is STATUS_COMPLETE once the delivery report came.
                        delivered = c.getInt(4) == Telephony.Sms.STATUS_COMPLETE,
                    ),
                )
            }
            list
        }
    }
}
