package app.talrafen.domain.model

/** How old an OTP message may get before it is deleted; null age means never. */
enum class OtpAutoDeletePolicy(val maxAgeMillis: Long?) {
    NEVER(null),
    AFTER_1_DAY(86_400_000L),
    AFTER_1_WEEK(7 * 86_400_000L),
    AFTER_1_MONTH(30 * 86_400_000L),
}
