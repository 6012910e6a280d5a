// Bridge: runtime-saveable's file-private SaveableStateHolderImpl (seen as the SaveableStateHolder it is)
// with its private registries and savedStates, for the library branch (1) of MessageDao_ImplLambda76, and
// its parentSaveableStateRegistry, for the can-be-saved branch (4) of coil/disk/DiskLruCacheLambda0.
package r8.androidx.compose.runtime.saveable

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

typealias SaveableStateHolderImpl = SaveableStateHolder

private val OWNER = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")

private fun field(name: String) = OWNER.getDeclaredField(name).apply { isAccessible = true }

/** The live registry of each key whose provider is in the composition. */
@Suppress("UNCHECKED_CAST")
val SaveableStateHolderImpl.registries: MutableScatterMap<Any?, SaveableStateRegistry>
    get() = field("registries").get(this) as MutableScatterMap<Any?, SaveableStateRegistry>

/** The saved state of each key whose provider left the composition. */
@Suppress("UNCHECKED_CAST")
val SaveableStateHolderImpl.savedStates: MutableMap<Any?, Map<String, List<Any?>>>
    get() = field("savedStates").get(this) as MutableMap<Any?, Map<String, List<Any?>>>

/** The registry the holder saves into, null before one is provided. */
val SaveableStateHolderImpl.parentSaveableStateRegistry: SaveableStateRegistry?
    get() = OWNER.getMethod("getParentSaveableStateRegistry").invoke(this) as SaveableStateRegistry?
