// Bridge: R8's composed-modifier factory of a toggleable row (SelectableKt$selectable$2); hands on to the real toggleable.
package r8.androidx.compose.foundation.selection

import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

typealias `SelectableKt$selectable$2` = SelectableToggle

/** The factory Actual_jvmKt.composed runs: Modifier.toggleable(value, enabled, role, onValueChange). [kind] is R8's lambda id. */
class SelectableToggle(
    private val value: Boolean,
    private val enabled: Boolean,
    private val role: Role,
    private val onValueChange: (Boolean) -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.toggleable(value = value, enabled = enabled, role = role, onValueChange = onValueChange)
}
