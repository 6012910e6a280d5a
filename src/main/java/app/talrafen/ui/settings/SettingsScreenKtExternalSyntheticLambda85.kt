/*
 * Re-runs NavigableToggleRow with the seven captured arguments and has no skip check of its own.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

class SettingsScreenKtExternalSyntheticLambda85(
    val title: String,
    val summary: String,
    val checked: Boolean,
    val onClick: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit,
    val icon: ImageVector,
    val changedFlags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // Setting bit 0 forces the call: a captured mask of 6 becomes 7 before updateChangedFlags
        // adjusts it.
        val updatedFlags = Updater.updateChangedFlags(changedFlags or 1)
        ExternalLinks.NavigableToggleRow(title, summary, checked, onClick, onCheckedChange, icon, composer, updatedFlags)
        return Unit
    }
}
