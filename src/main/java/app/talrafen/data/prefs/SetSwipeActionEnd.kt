/*
 * Saves the end swipe action by its enum constant name, so renaming a constant changes stored
 * values.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.SwipeAction

suspend inline fun MutablePreferences.setSwipeActionEnd(value: SwipeAction) {
    this[SettingsRepositoryImpl.KEY_SWIPE_ACTION_END] = value.name
}
