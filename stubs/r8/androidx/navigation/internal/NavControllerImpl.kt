// Bridge: NavControllerImpl's private addEntryToBackStack, for the library branch (1) of ui/inbox/BinScreenLambda5.
package r8.androidx.navigation.internal

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import java.lang.reflect.InvocationTargetException
import r8.MH

private val ADD_ENTRY = NavControllerImpl::class.java.getDeclaredMethod(
    "addEntryToBackStack", NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java,
).apply { isAccessible = true }

/** Real: the private NavControllerImpl.addEntryToBackStack(node, finalArgs, backStackEntry, restoredEntries). */
internal fun NavControllerImpl.addEntryToBackStack(
    node: NavDestination, finalArgs: Bundle?, backStackEntry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>,
) {
    try {
        ADD_ENTRY.invoke(this, node, finalArgs, backStackEntry, restoredEntries)
    } catch (e: InvocationTargetException) {
        throw MH.rethrow(e.cause!!)
    }
}
