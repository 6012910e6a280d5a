/*
 * A Compose restart lambda that redraws ExternalLinks.ToggleRow with the captured arguments when
 * Compose calls it again with a Composer.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ToggleRowContent
    ( val label: String,
        val description: String,
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
        val changed: Int,
    ) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The incoming changedFlags is ignored. The captured changed value is used instead, with
        // its lowest bit set.
        ExternalLinks.ToggleRow(label, description, checked, onCheckedChange, composer, updateChangedFlags(changed or 1))
    }
}
