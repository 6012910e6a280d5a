@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talrafen.ui.inbox

import app.talrafen.ui.common.UiPrefsSpecialMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение приостановленного emit у [owner]; старший бит [label] помечает возобновлённый вызов.
 */
class InboxViewModelSpecialMapContinuation(
    @JvmField val owner: UiPrefsSpecialMapCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumed call; the OR keeps the lower bits of label intact.
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
