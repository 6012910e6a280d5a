// Bridge: the body SeekableTransitionState.animateTo runs in its coroutineScope (the compiled lambda
// SeekableTransitionState$animateTo$2$1, file-private), which R8 merged as animateToEndState for
// androidx/datastore/core/TransformAndWrite.kt's animateToEnd.
package r8.androidx.compose.animation.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

private val BODY = Class.forName("androidx.compose.animation.core.SeekableTransitionState\$animateTo\$2\$1")
    .getDeclaredConstructor(SeekableTransitionState::class.java, Any::class.java, Transition::class.java,
        FiniteAnimationSpec::class.java, Continuation::class.java)
    .apply { isAccessible = true }

/** Animates [state]'s [transition] to [targetState] with [spec] in this scope (the library's own). */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.animateToEndState(
    spec: FiniteAnimationSpec<Float>?, state: SeekableTransitionState<*>, transition: Transition<*>, targetState: Any?,
) {
    val body = BODY.newInstance(state, targetState, transition, spec, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> body.invoke(this, continuation) }
}
