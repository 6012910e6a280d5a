package app.talrafen.domain.model

/** A detected verification code. */
data class ParsedOtp(
    val code: String,
)
