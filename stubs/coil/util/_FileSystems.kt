/*
 * Bridge, not library code: R8 merged app and library members into a class it named
 * coil.util._FileSystems, which no real library has. Each member hands on to the real one.
 */
package coil.util

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object _FileSystems {

    /** The hot settings gate (app.talrafen.di.hotGate). */
    @JvmStatic
    fun <T> hotGate(scope: CoroutineScope, flow: Flow<T>, default: T): suspend () -> Any? =
        app.talrafen.di.hotGate(scope, flow, default)

    /** The notification channel setup (app.talrafen.notification.ensureCreated). */
    @JvmStatic
    fun ensureCreated(context: Context) = app.talrafen.notification.ensureCreated(context)

    /** kotlin.collections' listOf(vararg), for the selection bar's inline actions. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    /** kotlin.collections' lastIndex, for the pill-order dialog's move-down buttons. */
    @JvmStatic
    fun getLastIndex(list: List<*>): Int = list.lastIndex

    /** navigation-compose's NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content) in its compiled form. */
    @JvmStatic
    fun LocalOwnersProvider(
        entry: androidx.navigation.NavBackStackEntry, holder: androidx.compose.runtime.saveable.SaveableStateHolder,
        content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = LOCAL_OWNERS_PROVIDER.invokeWithArguments(entry, holder, content, composer, changed)

    private val LOCAL_OWNERS_PROVIDER = r8.MH.find(
        "androidx.navigation.compose.NavBackStackEntryProviderKt", "LocalOwnersProvider",
        "(Landroidx/navigation/NavBackStackEntry;Landroidx/compose/runtime/saveable/SaveableStateHolder;" +
            "Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V",
    )

    /** navigation-compose's private SaveableStateHolder.SaveableStateProvider(content) in its compiled form (through its access$ method). */
    @JvmStatic
    fun SaveableStateProvider(
        holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = SAVEABLE_STATE_PROVIDER.invokeWithArguments(holder, content, composer, changed)

    private val SAVEABLE_STATE_PROVIDER = r8.MH.find(
        "androidx.navigation.compose.NavBackStackEntryProviderKt", "access\$SaveableStateProvider",
        "(Landroidx/compose/runtime/saveable/SaveableStateHolder;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V",
    )

    /** kotlin.collections.listOf(element), which R8 merged here. */
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
