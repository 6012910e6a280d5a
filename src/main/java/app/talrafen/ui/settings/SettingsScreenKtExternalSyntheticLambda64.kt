/*
 * Draws one icon from the captured ImageVector inside a composable slot, with the body chosen by
 * id. Each body reads the changed mask from p2 and draws only when shouldExecute allows it;
 * otherwise skipToGroupEnd keeps the composer's groups balanced. The id 0 and fallback bodies tint
 * the icon with the primary color from LocalColorScheme. Id 1 skips that lookup.
 */
package app.talrafen.ui.settings

import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.compose.runtime.shouldExecute

class SettingsScreenKtExternalSyntheticLambda64(
    val icon: ImageVector,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // With changed = 2, the low two bits equal 2, so the second argument is false and
                // the force bit is 0. With changed = 3, the force bit is 1.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    IconKt.Icon_ww6aTOc(icon, null, null, primary.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes 0L in the tint slot and 12 instead of 4 as the last mask, so no color
                    // is read from the theme here.
                    IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    IconKt.Icon_ww6aTOc(icon, null, null, primary.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
