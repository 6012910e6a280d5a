/*
 * Persists the logo background as its enum constant name, so renaming a constant changes what gets
 * stored.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.LogoBackground

internal suspend inline fun setLogoBackgroundEdit(preferences: MutablePreferences, value: LogoBackground) {
    preferences[SettingsRepositoryImpl.KEY_LOGO_BACKGROUND] = value.name
}
