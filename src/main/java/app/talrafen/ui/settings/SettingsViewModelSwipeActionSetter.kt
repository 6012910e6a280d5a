// The coroutine base classes of the standard library are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.prefs.`SettingsRepositoryImpl$setSwipeActionEnd$2`
import app.talrafen.data.prefs.`SettingsRepositoryImpl$setSwipeActionStart$2`
import app.talrafen.domain.model.SwipeAction
import coil.util._Bitmaps
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * classId selects the preference written, with 0 for the end swipe action and any other value for
 * the start one; model and action are fixed for the lambda's lifetime.
 */
internal class `SettingsViewModel$setSwipeActionEnd$1`(val model: SettingsViewModel, val action: SwipeAction, completion: Continuation<Any?>?, val classId: Int) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * 0 means the edit has not been started and 1 means it was started; any other value reaches
     * the error branch.
     */
    var label = 0

    override fun invoke(continuation: Continuation<Any?>): Any? {
        // Both branches build a fresh instance that differs only in classId, which is forced to 0
        // or 1, and run it immediately with a Unit result.
        return if (classId == 0) `SettingsViewModel$setSwipeActionEnd$1`(model, action, continuation, 0).invokeSuspend(
            Result.success(Unit)
        ) else `SettingsViewModel$setSwipeActionEnd$1`(model, action, continuation, 1).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure delivered on entry before touching the settings.
                result.getOrThrow()
                // Set before edit is called, so a later resume enters case 1 instead of starting a
                // second edit.
                label = 1
                // model.settings must be a SettingsRepositoryImpl, otherwise this cast throws.
                val settings = model.settings as SettingsRepositoryImpl
                val block = if (classId == 0) { // setSwipeActionEnd
                    `SettingsRepositoryImpl$setSwipeActionEnd$2`(action, null)
                } else { // setSwipeActionStart
                    `SettingsRepositoryImpl$setSwipeActionStart$2`(action, null)
                }
                // If edit suspends, the suspension marker is passed up; otherwise execution falls
                // through and Unit is returned at once.
                if (_Bitmaps.edit(settings.dataStore, block, this) === suspended) {
                    return suspended
                }
            }
            // On resume this rethrows a failed edit, or lets a successful one finish with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
