// Bridge: runtime-saveable's file-private SaveableHolder (seen as the SaverScope it is) with its private
// saver and value, and SaveableStateRegistryWrapper's private _controller, for the library branches
// (1, 2) of MainActivityLambda1.
package r8.androidx.compose.runtime.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.savedstate.SavedStateRegistryController
import r8.field

@Suppress("unused")
typealias SaveableHolder<T> = SaverScope

@Suppress("UNCHECKED_CAST")
val SaverScope.saver: Saver<Any?, Any>
    get() = field(javaClass, "saver").get(this) as Saver<Any?, Any>

val SaverScope.value: Any?
    get() = field(javaClass, "value").get(this)

internal val SaveableStateRegistryWrapper._controller: SavedStateRegistryController?
    get() = field(SaveableStateRegistryWrapper::class.java, "_controller").get(this) as SavedStateRegistryController?
