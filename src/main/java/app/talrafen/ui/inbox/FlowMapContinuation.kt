@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talrafen.ui.inbox

import app.talrafen.ui.settings.SettingsViewModel1Emitter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [SettingsViewModel1Emitter.emit]: on resume it keeps the result,
 * flags itself as resumed and re-enters the emitter.
 */
class SettingsViewModel1Continuation(
    @JvmField val owner: SettingsViewModel1Emitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data.value
        // Setting the sign bit marks this call as a resume, so emit restores its saved step
        // instead of starting over.
        label = label or Int.MIN_VALUE.toInt()
        // The null argument is ignored on resume. emit reads its state from this continuation.
        return owner.emit(null, this)
    }
}
