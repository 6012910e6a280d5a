/*
 * Renders one part of a contact suggestion inside a composable slot, chosen by id: the name as
 * plain text, the number as secondary text, or an avatar. The ids come in identical pairs: 0 and
 * 1, 2 and 4, and 3 with every other value. Editing one body of a pair leaves its twin unchanged.
 * Each body runs only when shouldExecute permits; otherwise skipToGroupEnd keeps the composer's
 * groups balanced.
 */
package app.talrafen.ui.settings

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.TextKt
import r8.androidx.compose.material3.TypographyKt
import r8.androidx.compose.runtime.shouldExecute
import androidx.compose.ui.text.TextStyle

import app.talrafen.ui.components.SenderAvatarKt
import app.talrafen.ui.composemsg.ContactSuggestion

class SettingsScreenKtExternalSyntheticLambda69(
    val suggestion: ContactSuggestion,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The name is shown with no style, color or modifier of its own.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text__4IGK_g(suggestion.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same body as id 0.
                    TextKt.Text__4IGK_g(suggestion.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The number is styled with bodyMedium from LocalTypography and colored
                    // onSurfaceVariant from LocalColorScheme. Both are read each time this body
                    // runs, so a theme change reaches the text.
                    val number = suggestion.number
                    val bodyMedium: TextStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    TextKt.Text__4IGK_g(number, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The avatar is built from the contact name and photoUri, with true and false
                    // in the third and fifth slots and defaults elsewhere.
                    SenderAvatarKt.SenderAvatar_egy_3UM(suggestion.name, null, true, suggestion.photoUri, false, null, null, 0.0f, composer, 384, 242)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same body as id 2.
                    val number = suggestion.number
                    val bodyMedium: TextStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    TextKt.Text__4IGK_g(number, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same body as id 3. Every id outside 0 to 4, negative ones included, lands
                    // here.
                    SenderAvatarKt.SenderAvatar_egy_3UM(suggestion.name, null, true, suggestion.photoUri, false, null, null, 0.0f, composer, 384, 242)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

/** The name compiled callers use for this class. */
typealias SettingsScreenLambda69 = SettingsScreenKtExternalSyntheticLambda69
