/*
 * Turns a sanitized swipe dead zone into one versioned, colon-separated string stored under a
 * single preferences key.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.talrafen.domain.model.SwipeDeadZone

suspend inline fun MutablePreferences.setSwipeDeadZone(value: SwipeDeadZone) {
    // Only the sanitized copy is written, so the stored string reflects its values, not the raw
    // argument.
    val sanitized = value.sanitized()
    // Stored as "v1:<enabled 1|0>:<centerX>:<width>:<height>"
    this[SettingsRepositoryImpl.KEY_SWIPE_DEAD_ZONE] = buildString {
        append("v1:")
        append(if (sanitized.enabled) "1" else "0")
        append(':')
        append(sanitized.centerXPercent)
        append(':')
        append(sanitized.widthPercent)
        append(':')
        append(sanitized.heightPercent)
    }
}
