// Bridge: R8 merged lifecycle-viewmodel's ViewModelKt.getViewModelScope into Lifecycle; this hands
// the call on to the real viewModelScope, for the conversation's send, delete and SIM callbacks.
package r8.androidx.lifecycle

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object Lifecycle {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** lifecycle-viewmodel-savedstate's internal savedStateHandlesVM, which R8 merged here too. */
    @JvmStatic
    internal fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM = owner.savedStateHandlesVM

    /** The real Lifecycle.State, as bodies that name the merged class reach it. */
    object State {
        @JvmField
        val DESTROYED = androidx.lifecycle.Lifecycle.State.DESTROYED
    }
}
