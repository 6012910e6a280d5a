/*
 * Supplies the text for a warning about a link in a message, one instance per slot. Each picks a
 * string resource from the link kind's ordinal, falling back to a generic text for any other kind,
 * and the body formats the link's text into its string.
 */
package app.talrafen.ui.conversation

import r8.androidx.compose.material3.Text
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils.stringResource

import app.talrafen.R
import app.talrafen.ui.components.BodyLink

// Variant 0 renders the warning title, any other variant the warning body.
class ConversationScamLinkLambda(
    val link: BodyLink,
    val variant: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        intValue: Int,
    ) {
        if (variant == 0) {
            // Bit 0 forces the call; otherwise the text is drawn unless bits 0–1 equal 2, meaning
            // the caller saw no change.
            if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                // Link kind ordinal 2 is a call link, 3 a payment link.
                val res =
                    when (link.kind.ordinal) {
                        2 -> R.string.link_scam_title_call
                        3 -> R.string.link_scam_title_payment
                        else -> R.string.link_scam_title
                    }
                Text(text = stringResource(res, composer), composer = composer, changed = 0)
            } else {
                composer.skipToGroupEnd()
            }
        } else if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
            // Example: a link whose kind has ordinal 3 and whose text is T shows
            // link_scam_body_payment with T as its format argument.
            val res =
                when (link.kind.ordinal) {
                    2 -> R.string.link_scam_body_call
                    3 -> R.string.link_scam_body_payment
                    else -> R.string.link_scam_body
                }
            Text(
                text = stringResource(res, arrayOf<Any?>(link.text), composer),
                composer = composer,
                changed = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
