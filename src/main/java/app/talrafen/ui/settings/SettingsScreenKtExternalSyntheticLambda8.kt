/*
 * Composes one settings row from the captured title, summary and onClick. Id 0 draws an ActionRow
 * with the icon from MathKt.getArchive(), and every other id draws a SettingRow with no icon.
 * Either body is replaced by skipToGroupEnd when shouldExecute declines.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector

import r8.androidx.compose.runtime.shouldExecute
import r8.kotlin.math.MathKt

class SettingsScreenKtExternalSyntheticLambda8(
    val title: String,
    val summary: String,
    val onClick: () -> Unit,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is fetched only in this branch, so the SettingRow path never
                    // touches it.
                    val archive: ImageVector = MathKt.getArchive()
                    ExternalLinks.ActionRow(archive, title, summary, onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ExternalLinks.SettingRow(title, summary, onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
