/*
 * Stores the rich-avatar display flag under its settings key in mutable preferences.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend inline fun MutablePreferences.setShowRichAvatars(value: Boolean) {
    this[SettingsRepositoryImpl.KEY_SHOW_RICH_AVATARS] = value
}
