// Bridge: R8's 7-argument DatePicker and the file-private DatePickerStateImpl (seen as the DatePickerState it is);
// hands on to the real DatePicker.
package r8.androidx.compose.material3

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias DatePickerStateImpl = DatePickerState

object DatePickerKt {
    /**
     * Decompiled form (state, modifier, dateFormatter, colors, title, showModeToggle, focusRequester, composer,
     * changed): the call site passes placeholders for all but the state, so everything else takes its default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun DatePicker(state: DatePickerState, modifier: Any?, dateFormatter: Any?, colors: Any?, title: Any?, showModeToggle: Boolean,
                   focusRequester: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { DatePicker(state) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
