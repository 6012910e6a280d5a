/*
 * Stores the constant 68 under the last sorted version code key; callers pass no value.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun setLastSortedVersionCodeEdit(preferences: MutablePreferences) {
    preferences[SettingsRepositoryImpl.KEY_LAST_SORTED_VERSION_CODE] = 68
}
