// Bridge: R8 merged lifecycle-viewmodel's ViewModelKt.getViewModelScope into Lifecycle; this hands
// the call on to the real viewModelScope, for the conversation's send, delete and SIM callbacks.
package r8.androidx.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object Lifecycle {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
