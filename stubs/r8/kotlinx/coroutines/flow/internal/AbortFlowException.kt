// Bridge: kotlinx.coroutines' internal AbortFlowException(owner), with which a collector ends a flow
// early, for the first-value branch of androidx/paging/ChannelFlowCollector.
package r8.kotlinx.coroutines.flow.internal

import java.util.concurrent.CancellationException

/** The library's exception, owned by the collector that throws it. */
fun AbortFlowException(owner: Any): CancellationException =
    Class.forName("kotlinx.coroutines.flow.internal.AbortFlowException").getConstructor(Any::class.java)
        .newInstance(owner) as CancellationException
