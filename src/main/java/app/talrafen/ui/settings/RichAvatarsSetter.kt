/*
 * Persists the rich avatars flag through the settings repository, which must be a
 * SettingsRepositoryImpl.
 */
package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl

public final class RichAvatarsSetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        (model.settings as SettingsRepositoryImpl).setShowRichAvatars(value)
    }
}
