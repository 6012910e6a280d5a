package app.talrafen.ui.inbox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the result of the default-SMS role check for the default-SMS banner,
 * together with whether the banner has been dismissed.
 *
 *  - the role result is exposed as [roleHeld];
 *  - a check that reports the role as held clears [dismissed].
 */
class DefaultSmsBannerState {

    /**
     * This starts as true, so before the first check the role reads as held.
     */
    var roleHeld by mutableStateOf(true)
        private set

    var dismissed by mutableStateOf(false)

    /** Hides the banner until a check finds the role held. */
    fun dismiss() {
        dismissed = true
    }

    // null until the role has been checked once.
    private var lastCheckedHeld: Boolean? = null

    /**
     * Apply a fresh role check.
     *
     * @return true only when the role is held now after the previous check reported it as not held.
     */
    fun onRoleChecked(held: Boolean): Boolean {
        // The first check never counts, since lastCheckedHeld is still null. Only a not-held
        // result followed by held returns true.
        val newlyHeld = lastCheckedHeld == false && held
        lastCheckedHeld = held
        roleHeld = held
        // A not-held result leaves dismissed unchanged.
        if (held) dismissed = false
        return newlyHeld
    }
}
