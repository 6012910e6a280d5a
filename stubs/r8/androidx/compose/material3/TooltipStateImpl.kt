// Bridge: R8 merged material3's file-private TooltipStateImpl.show body into the app. This view of a
// real TooltipStateImpl hands on to its transition and its private job field.
package r8.androidx.compose.material3

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CancellableContinuation

class TooltipStateImpl(private val state: Any) {
    val transition: MutableTransitionState<Boolean> get() = (state as TooltipState).transition

    @Suppress("UNCHECKED_CAST")
    var job: CancellableContinuation<Unit>?
        get() = jobField().get(state) as CancellableContinuation<Unit>?
        set(value) = jobField().set(state, value)

    private fun jobField() = state.javaClass.getDeclaredField("job").apply { isAccessible = true }
}
