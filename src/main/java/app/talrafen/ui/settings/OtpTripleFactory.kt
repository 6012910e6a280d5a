/*
 * Packs the OTP enabled flag, auto-delete policy and display size into one Triple, in that order.
 */
package app.talrafen.ui.settings

import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize

internal object OtpTripleFactory {
    operator fun invoke(
        enabled: Boolean,
        policy: OtpAutoDeletePolicy,
        size: OtpDisplaySize
    ): Triple<Boolean, OtpAutoDeletePolicy, OtpDisplaySize> = Triple(enabled, policy, size)
}
