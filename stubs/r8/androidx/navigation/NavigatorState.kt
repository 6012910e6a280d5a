// Bridge: NavigatorState's private backStackLock and _backStack, for the library branch (4) of
// BinScreenKtExternalSyntheticLambda1.
package r8.androidx.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow

private fun field(name: String) = NavigatorState::class.java.getDeclaredField(name).apply { isAccessible = true }

val NavigatorState.backStackLock: Any
    get() = field("backStackLock").get(this)

@Suppress("UNCHECKED_CAST")
val NavigatorState._backStack: MutableStateFlow<List<NavBackStackEntry>>
    get() = field("_backStack").get(this) as MutableStateFlow<List<NavBackStackEntry>>
