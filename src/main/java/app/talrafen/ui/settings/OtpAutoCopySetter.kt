/*
 * Persists the OTP auto-copy flag through the settings repository, which must be a
 * SettingsRepositoryImpl.
 */
package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl

public final class OtpAutoCopySetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        (model.settings as SettingsRepositoryImpl).setOtpAutoCopy(value)
    }
}
