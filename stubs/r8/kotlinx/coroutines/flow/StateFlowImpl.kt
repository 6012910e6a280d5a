// Bridge: kotlinx.coroutines' StateFlowImpl.updateState(expectedState, newState), private, which
// R8 let merged bodies call on a MutableStateFlow (androidx/room/RoomDatabaseCloseBarrierFunction.kt).
// A null expectation sets the value; any other one compares and sets, as the library's does.
package r8.kotlinx.coroutines.flow

import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.updateState(expectedState: Any?, newState: T): Boolean {
    if (expectedState == null) {
        value = newState
        return true
    }
    return compareAndSet(expectedState as T, newState)
}
