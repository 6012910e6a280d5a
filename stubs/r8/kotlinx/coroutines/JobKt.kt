// Bridge: R8 merged kotlinx.coroutines' BuildersKt.launch$default (launch with its defaults mask)
// into JobKt; this hands the call on to the real launch, for the conversation's send, delete and
// SIM callbacks and the alerts list's open actions.
package r8.kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object JobKt {
    /** Mask bit 1 takes the default context, bit 2 the default start. */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block,
        )
}
