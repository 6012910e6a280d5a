// Bridge: Navigator's protected state, for the navigate branch (8) of coil/disk/DiskLruCacheLambda0.
package r8.androidx.navigation

import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

val Navigator<*>.state: NavigatorState
    get() = Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState
