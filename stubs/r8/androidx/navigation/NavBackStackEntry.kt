// Bridge: NavBackStackEntry's private impl, NavBackStackEntryImpl's private navResultSavedStateFactory
// and its private SavedStateViewModel (class and handle), for the library branch (8) of MainActivityLambda1.
package r8.androidx.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavBackStackEntryImpl
import kotlin.reflect.KClass

private val VIEW_MODEL = Class.forName("androidx.navigation.internal.NavBackStackEntryImpl\$SavedStateViewModel")

internal val NavBackStackEntry.impl: NavBackStackEntryImpl
    get() = NavBackStackEntry::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this) as NavBackStackEntryImpl

internal val NavBackStackEntryImpl.navResultSavedStateFactory: ViewModelProvider.Factory
    get() = NavBackStackEntryImpl::class.java.getDeclaredMethod("getNavResultSavedStateFactory")
        .apply { isAccessible = true }.invoke(this) as ViewModelProvider.Factory

/** NavBackStackEntryImpl.SavedStateViewModel, the view model that holds an entry's SavedStateHandle. */
@Suppress("UNCHECKED_CAST")
val SavedStateViewModel: KClass<ViewModel> = VIEW_MODEL.kotlin as KClass<ViewModel>

val ViewModel.handle: SavedStateHandle
    get() = VIEW_MODEL.getMethod("getHandle").invoke(this) as SavedStateHandle
