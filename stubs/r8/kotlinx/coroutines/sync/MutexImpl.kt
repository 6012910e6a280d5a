// Bridge: kotlinx.coroutines' internal MutexImpl as R8-merged code reaches it: the updater of its private owner
// field and a waiter's owner, for the cancellation branch of RulesScreenKt$$ExternalSyntheticLambda5.
package r8.kotlinx.coroutines.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CancellableContinuation

object MutexImpl {
    @Suppress("UNCHECKED_CAST")
    val `owner$volatile$FU`: AtomicReferenceFieldUpdater<Any, Any?> =
        Class.forName("kotlinx.coroutines.sync.MutexImpl").getMethod("access\$getOwner\$volatile\$FU").invoke(null)
            as AtomicReferenceFieldUpdater<Any, Any?>
}

/** MutexImpl's waiter, a CancellableContinuation that carries the lock's owner. */
typealias `MutexImpl$CancellableContinuationWithOwner` = CancellableContinuation<Unit>

/** The owner the waiter locks for (its public field). */
val CancellableContinuation<Unit>.owner: Any?
    get() = javaClass.getField("owner").get(this)
