// Bridge: R8 merged Modifier.focusRequester into FocusOwnerImplKt; hands on to the real one.
package r8.androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object FocusOwnerImplKt {
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
