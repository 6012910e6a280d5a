// The coroutine base classes of the standard library are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talrafen.ui.settings

import app.talrafen.ui.common.`UiPrefs$special$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that carries the collector so that its emit call can be re-entered; completion is
 * the caller's continuation it resumes into.
 */
class `SettingsViewModel$special$$inlined$map$1$2$1`(val collector: `UiPrefs$special$$inlined$map$1$2`, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var label = 0
    /**
     * Holds the last resumption result, which starts as success(null) before any resume.
     */
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, then hands this same object
        // back to collector.emit with a null value.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
