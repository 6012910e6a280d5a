// Bridge: material3's file-private restartable (AnchoredDraggable.kt), which a merged body in the app reaches.
package r8.androidx.compose.material3.internal

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import r8.MH

private val RESTARTABLE = MH.find(
    "androidx.compose.material3.internal.AnchoredDraggableKt", "access\$restartable",
    "(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function2;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
)

/** Runs [block] with the latest [inputs], restarting it whenever they change (hands on to the library's own). */
suspend fun <I> restartable(inputs: () -> I, block: suspend (I) -> Unit) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> RESTARTABLE.invokeWithArguments(inputs, block, continuation) }
}
