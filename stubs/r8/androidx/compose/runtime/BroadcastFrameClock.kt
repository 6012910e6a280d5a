// Bridge: R8 merged the resume body of Compose's BroadcastFrameClock.FrameAwaiter (a private
// class) into DraftDaoImplExternalSyntheticLambda1 case 1. This view hands on to the real
// awaiter's onFrame and continuation fields.
package r8.androidx.compose.runtime

import kotlinx.coroutines.CancellableContinuation

object BroadcastFrameClock {
    @Suppress("UNCHECKED_CAST")
    class FrameAwaiter<R>(private val awaiter: Any) {
        val onFrame: ((Long) -> R)? get() = field("onFrame") as ((Long) -> R)?
        val continuation: CancellableContinuation<R>? get() = field("continuation") as CancellableContinuation<R>?

        private fun field(name: String): Any? =
            awaiter.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(awaiter)
    }
}
