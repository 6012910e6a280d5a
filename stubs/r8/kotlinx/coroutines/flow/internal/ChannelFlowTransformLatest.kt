// Bridge: kotlinx.coroutines' internal ChannelFlowTransformLatest (seen as the Flow it is) with its
// private transform, and its internal ChildCancelledException, which a merged transformLatest body in
// the app reaches (ui/inbox/InboxUndoCollector, its last id).
package r8.kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import r8.MH
import java.util.concurrent.CancellationException

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ChannelFlowTransformLatest<T, R> = Flow<R>

private val TRANSFORM = MH.find("kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest", "access\$getTransform\$p",
    "(Lkotlinx/coroutines/flow/internal/ChannelFlowTransformLatest;)Lkotlin/jvm/functions/Function3;")

@Suppress("UNCHECKED_CAST")
val Flow<*>.transform: suspend FlowCollector<Any?>.(Any?) -> Unit
    get() = TRANSFORM.invokeWithArguments(this) as suspend FlowCollector<Any?>.(Any?) -> Unit

/** The library's own exception; its message is the library's fixed one, which the caller passes. */
@Suppress("UNUSED_PARAMETER")
fun ChildCancelledException(message: String): CancellationException =
    Class.forName("kotlinx.coroutines.flow.internal.ChildCancelledException").getConstructor().newInstance() as CancellationException
