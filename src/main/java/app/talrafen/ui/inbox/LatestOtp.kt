package app.talrafen.ui.inbox

/** The newest unhandled OTP the inbox banner shows; [code] is the banner's name for [otp]. */
data class LatestOtp(
    val messageId: Long,
    val threadId: Long,
    val otp: String,
    val senderName: String,
    val receivedAt: Long,
) {
    val code: String get() = otp
}
