/*
 * Wraps one ExternalLinks.ToggleRow call as composable content, forwarding the captured title,
 * summary, checked flag and callback. When shouldExecute reports nothing to redo, it calls
 * skipToGroupEnd instead.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.shouldExecute

class SettingsScreenKtExternalSyntheticLambda77(
    val title: String,
    val summary: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            ExternalLinks.ToggleRow(title, summary, checked, onCheckedChange, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
