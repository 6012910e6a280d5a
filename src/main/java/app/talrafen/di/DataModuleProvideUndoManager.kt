package app.talrafen.di

import r8.androidx.compose.material3.TooltipStateImpl
import app.talrafen.data.prefs.SettingsRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspend blocks selected by [classId], each working on the captured [settings] value. */
class DataModuleProvideUndoManager(
    private val classId: Int,
    private val settings: Any?,
) : suspend () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (classId) {
        // Returns only the flag's current value, not a stream of updates.
        0 -> (settings as SettingsRepositoryImpl).recycleBinEnabled.first()
        // Shows the tooltip and suspends until its job is resumed or cancelled.
        1 -> {
            val tooltipState = TooltipStateImpl(settings!!)
            // Storing the continuation in job lets other code end this wait by resuming or
            // cancelling it. Cancelling the caller also ends the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                tooltipState.transition.targetState = true
                tooltipState.job = continuation
            }
        }
        else -> (settings as suspend () -> Any?).invoke()
    }
}
