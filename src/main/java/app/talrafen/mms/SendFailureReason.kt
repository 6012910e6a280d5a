package app.talrafen.mms

import android.telephony.SmsManager

/**
 * Why a message could not be sent, kept by name in the message's `sendFailureReason` column.
 */
enum class SendFailureReason {
    RADIO_OFF,
    NO_SERVICE,
    NULL_PDU,
    LIMIT_EXCEEDED,
    SHORT_CODE_NOT_ALLOWED,
    GENERIC_FAILURE;

    companion object {
        /** The reason for the result code a sent report carries; codes without their own reason are generic. */
        fun fromSmsResult(resultCode: Int): SendFailureReason = when (resultCode) {
            SmsManager.RESULT_ERROR_RADIO_OFF -> RADIO_OFF
            SmsManager.RESULT_ERROR_NO_SERVICE -> NO_SERVICE
            SmsManager.RESULT_ERROR_NULL_PDU -> NULL_PDU
            SmsManager.RESULT_ERROR_LIMIT_EXCEEDED -> LIMIT_EXCEEDED
            SmsManager.RESULT_ERROR_SHORT_CODE_NOT_ALLOWED, SmsManager.RESULT_ERROR_SHORT_CODE_NEVER_ALLOWED -> SHORT_CODE_NOT_ALLOWED
            else -> GENERIC_FAILURE
        }
    }
}
