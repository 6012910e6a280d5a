/*
 * Supplies a Switch bound to the captured checked value and onCheckedChange as composable content,
 * with every other Switch argument left null or false. Both id branches are identical, so any id
 * gives the same switch. When shouldExecute declines, skipToGroupEnd is called instead.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.material3.SwitchKt
import r8.androidx.compose.runtime.shouldExecute

class SettingsScreenKtExternalSyntheticLambda84(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // checked is an immutable capture, so a new value needs a new instance of this
                    // class.
                    SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
