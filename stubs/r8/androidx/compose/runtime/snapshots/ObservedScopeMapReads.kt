// Bridge: SnapshotStateObserver's private currentMap and its ObservedScopeMap's (seen as Any) private
// current scope, token, reads, scopeToValues and recordRead, for the read-recording branch (5) of
// coil/disk/DiskLruCacheLambda0.
package r8.androidx.compose.runtime.snapshots

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.snapshots.SnapshotStateObserver

private val SCOPE_MAP = Class.forName("androidx.compose.runtime.snapshots.SnapshotStateObserver\$ObservedScopeMap")

private fun mapField(name: String) = SCOPE_MAP.getDeclaredField(name).apply { isAccessible = true }

val SnapshotStateObserver.currentMap: ObservedScopeMap?
    get() = SnapshotStateObserver::class.java.getDeclaredField("currentMap").apply { isAccessible = true }.get(this)

val ObservedScopeMap.currentScope: Any? get() = mapField("currentScope").get(this)

val ObservedScopeMap.currentToken: Int get() = mapField("currentToken").getInt(this)

@Suppress("UNCHECKED_CAST")
var ObservedScopeMap.currentScopeReads: MutableObjectIntMap<Any>?
    get() = mapField("currentScopeReads").get(this) as MutableObjectIntMap<Any>?
    set(value) = mapField("currentScopeReads").set(this, value)

@Suppress("UNCHECKED_CAST")
val ObservedScopeMap.scopeToValues: MutableScatterMap<Any, MutableObjectIntMap<Any>>
    get() = mapField("scopeToValues").get(this) as MutableScatterMap<Any, MutableObjectIntMap<Any>>

/** Records [value] as read in [currentScope] with [currentToken] (the library's own). */
fun ObservedScopeMap.recordRead(value: Any, currentToken: Int, currentScope: Any, recordedValues: MutableObjectIntMap<Any>) {
    SCOPE_MAP.getDeclaredMethod("recordRead", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, MutableObjectIntMap::class.java)
        .apply { isAccessible = true }.invoke(this, value, currentToken, currentScope, recordedValues)
}
