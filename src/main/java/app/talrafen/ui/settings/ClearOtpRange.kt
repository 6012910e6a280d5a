package app.talrafen.ui.settings

/** Which saved OTP messages a clear takes: all, or those older than the span named. */
enum class ClearOtpRange { ALL_TIME, LAST_24H, LAST_3_DAYS, LAST_7_DAYS, LAST_14_DAYS, LAST_30_DAYS }
