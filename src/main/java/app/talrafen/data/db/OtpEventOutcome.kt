package app.talrafen.data.db

/** What the user did with an OTP the inbox banner showed. */
enum class OtpEventOutcome {
    Copied,
}
