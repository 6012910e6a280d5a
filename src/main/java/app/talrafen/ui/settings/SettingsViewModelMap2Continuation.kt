// The coroutine base classes of the standard library are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talrafen.ui.settings

import app.talrafen.ui.common.`UiPrefs$special$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Same shape as the map$1 continuation, and it holds the same collector type; completion is where
 * control returns once emit finishes.
 */
class `SettingsViewModel$special$$inlined$map$2$2$1`(val collector: `UiPrefs$special$$inlined$map$1$2`, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    /**
     * Only its sign bit is changed here; the lower bits stay as emit left them.
     */
    var label = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with a null value and this object as the continuation, so the suspended
        // emit continues from its stored label and result.
        return collector.emit(null, this)
    }
}
