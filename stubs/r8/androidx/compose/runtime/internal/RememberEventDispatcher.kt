// Bridge: RememberEventDispatcher's private leaving list, for the slot-release branch (1) of
// MainActivity$$ExternalSyntheticLambda0.
package r8.androidx.compose.runtime.internal

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.RememberEventDispatcher

@Suppress("UNCHECKED_CAST")
internal val RememberEventDispatcher.leaving: MutableVector<Any>
    get() = RememberEventDispatcher::class.java.getDeclaredField("leaving").apply { isAccessible = true }
        .get(this) as MutableVector<Any>
