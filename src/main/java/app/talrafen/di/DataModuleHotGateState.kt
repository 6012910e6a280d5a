package app.talrafen.di

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeoutOrNull

/** Opens the gate by completing [ready] on the first value it receives. */
class DataModuleHotGateState(
    private val ready: CompletableDeferred<Unit>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Only the first value opens the gate. Later values change nothing.
        if (!ready.isCompleted) {
            ready.complete(Unit)
        }
    }
}

/**
 * Keeps [flow] hot in [scope], starting from [default]. The returned gate waits up to two seconds
 * for the flow's first value, then gives the current one; DataModuleHotGate's block 0 is this
 * gate in merged form.
 */
fun hotGate(scope: CoroutineScope, flow: Flow<Any?>, default: Any?): suspend () -> Any? {
    val ready = CompletableDeferred<Unit>()
    val state = flow.onEach(DataModuleHotGateState(ready)).stateIn(scope, SharingStarted.Eagerly, default)
    return {
        withTimeoutOrNull(2000L) { ready.await() }
        state.value
    }
}
