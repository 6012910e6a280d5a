package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.SwipeAction

/** The edit SettingsRepositoryImpl.setSwipeActionEnd makes: stores the end swipe action. */
class `SettingsRepositoryImpl$setSwipeActionEnd$2`(private val value: SwipeAction, continuation: Any?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.setSwipeActionEnd(value)
}

/** The edit SettingsRepositoryImpl.setSwipeActionStart makes: stores the start swipe action. */
class `SettingsRepositoryImpl$setSwipeActionStart$2`(private val value: SwipeAction, continuation: Any?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.setSwipeActionStart(value)
}
