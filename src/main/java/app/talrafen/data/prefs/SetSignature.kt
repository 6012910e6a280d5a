/*
 * Stores the signature string as given, including an empty one, under its key.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend inline fun MutablePreferences.setSignature(value: String) {
    this[SettingsRepositoryImpl.KEY_SIGNATURE] = value
}
