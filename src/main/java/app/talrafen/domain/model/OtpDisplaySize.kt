package app.talrafen.domain.model

/** Size of the OTP code in notifications and the banner, smallest first. */
enum class OtpDisplaySize {
    SMALL, NORMAL, LARGE, VERY_LARGE, ENORMOUS;

    companion object {
        val DEFAULT = NORMAL

        // The same five sizes under their numbered names.
        val OPTION_1 = SMALL
        val OPTION_2 = NORMAL
        val OPTION_3 = LARGE
        val OPTION_4 = VERY_LARGE
        val OPTION_5 = ENORMOUS
    }
}
