// Bridge: Recomposer's private stateLock, runnerJob, _state, workContinuation and closeCause, and its
// effect job's last completion step (effectJob$lambda$0$0$0$0), for the effect-job branch (2) of
// coil/disk/DiskLruCacheLambda0 and NavController$$ExternalSyntheticLambda3 kind 2.
package r8.androidx.compose.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

private fun recomposerField(name: String) = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

val Recomposer.stateLock: Any get() = recomposerField("stateLock").get(this)

val Recomposer.runnerJob: Job? get() = recomposerField("runnerJob").get(this) as Job?

@Suppress("UNCHECKED_CAST")
val Recomposer._state: MutableStateFlow<Recomposer.State>
    get() = recomposerField("_state").get(this) as MutableStateFlow<Recomposer.State>

@Suppress("UNCHECKED_CAST")
var Recomposer.workContinuation: CancellableContinuation<Unit>?
    get() = recomposerField("workContinuation").get(this) as CancellableContinuation<Unit>?
    set(value) = recomposerField("workContinuation").set(this, value)

var Recomposer.closeCause: Throwable?
    get() = recomposerField("closeCause").get(this) as Throwable?
    set(value) = recomposerField("closeCause").set(this, value)

/** Once the runner job ends after the effect job: records the close cause and moves to ShutDown (the library's own). */
fun Recomposer.shutDownAfterRunner(cause: Throwable?, runnerJobCause: Throwable?) {
    Recomposer::class.java.getDeclaredMethod("effectJob\$lambda\$0\$0\$0\$0", Recomposer::class.java, Throwable::class.java, Throwable::class.java)
        .apply { isAccessible = true }.invoke(null, this, cause, runnerJobCause)
}
