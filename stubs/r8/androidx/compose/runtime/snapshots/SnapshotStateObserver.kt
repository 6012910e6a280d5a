// Bridge: SnapshotStateObserver's private scope maps, lock, flag and drainChanges, and its private
// ObservedScopeMap (seen as Any) with its invalidated set and onChanged, for the library branch (3)
// of MainActivityLambda1.
package r8.androidx.compose.runtime.snapshots

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import r8.field

/**
 * Any receiver fits, and field reads then throw IllegalArgumentException unless it is an
 * ObservedScopeMap.
 */
typealias ObservedScopeMap = Any

private val OWNER = SnapshotStateObserver::class.java
private val MAP = Class.forName("androidx.compose.runtime.snapshots.SnapshotStateObserver\$ObservedScopeMap")

val SnapshotStateObserver.observedScopeMapsLock: Any
    get() = field(OWNER, "observedScopeMapsLock").get(this)

var SnapshotStateObserver.sendingNotifications: Boolean
    get() = field(OWNER, "sendingNotifications").getBoolean(this)
    set(value) = field(OWNER, "sendingNotifications").setBoolean(this, value)

@Suppress("UNCHECKED_CAST")
val SnapshotStateObserver.observedScopeMaps: MutableVector<Any>
    get() = field(OWNER, "observedScopeMaps").get(this) as MutableVector<Any>

/**
 * Method.invoke wraps what drainChanges throws in InvocationTargetException, unlike a direct call.
 */
fun SnapshotStateObserver.drainChanges(): Boolean =
    OWNER.getDeclaredMethod("drainChanges").apply { isAccessible = true }.invoke(this) as Boolean

@Suppress("UNCHECKED_CAST")
val ObservedScopeMap.invalidated: MutableScatterSet<Any>
    get() = field(MAP, "invalidated").get(this) as MutableScatterSet<Any>

@Suppress("UNCHECKED_CAST")
val ObservedScopeMap.onChanged: (Any) -> Unit
    get() = field(MAP, "onChanged").get(this) as (Any) -> Unit
