package app.talrafen.receiver

import app.talrafen.data.db.MessageEntity
import app.talrafen.mms.SendFailureReason

/** What else happens when a sent report settles a message, beyond its own row. */
interface SendReportSideEffects {
    suspend fun onSent(message: MessageEntity)

    suspend fun onFailed(message: MessageEntity, reason: SendFailureReason)
}
