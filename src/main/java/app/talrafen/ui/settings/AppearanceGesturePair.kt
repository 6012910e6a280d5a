/*
 * Combines an appearance state and a gesture/startup state into one Pair. It does so as a
 * three-argument reference to the Pair constructor that accepts a continuation but never suspends.
 */
package app.talrafen.ui.settings

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference

object `SettingsViewModel$uiState$3` : AdaptedFunctionReference(3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4),
    Function3<SettingsViewModel.AppearanceState, SettingsViewModel.GestureStartupState, Continuation<Any?>, Any?> {

    override fun invoke(
        state: SettingsViewModel.AppearanceState,
        gestureStartupState: SettingsViewModel.GestureStartupState,
        continuation: Continuation<Any?>
    ): Pair<SettingsViewModel.AppearanceState, SettingsViewModel.GestureStartupState> {
        // Returns the pair at once and ignores the continuation, so the call never suspends; the
        // order is kept, with the appearance state first.
        return Pair(state, gestureStartupState)
    }
}
