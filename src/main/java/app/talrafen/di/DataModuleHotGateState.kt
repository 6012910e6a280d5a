package app.talrafen.di

import kotlinx.coroutines.CompletableDeferred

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
