package app.talrafen.domain.parser

/** The built-in negative-evidence guards; [id] is how rule files and tables name them. */
enum class GuardId(val id: String) {
    /** The message reports a payment already made, not a bill to pay. */
    PAYMENT_RECEIVED("payment_received"),
    /** The message carries a one-time code. */
    OTP("otp"),
}
