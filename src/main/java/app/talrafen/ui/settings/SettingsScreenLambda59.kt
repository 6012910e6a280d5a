/*
 * Draws a single text button with either the cancel or the close content. It passes the captured
 * onClick straight through, with no remembered wrapper.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.material3.CardKt
import r8.androidx.compose.runtime.shouldExecute

class SettingsScreenLambda59(
    val classId: Int,
    val onClick: () -> Unit
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val comp = composer as ComposerImpl
        // classId 0 shows the cancel content, and every other value, negatives included, shows the
        // close content.
        if (classId == 0) {
            val changed = flags as Int
            // The button is emitted only when shouldExecute returns true; otherwise skipToGroupEnd
            // keeps the earlier output of this group.
            if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val content: ComposableLambdaImpl = ExternalLinks.cancelButtonContent
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, comp, 805306368, 510)
            } else {
                comp.skipToGroupEnd()
            }
            return Unit
        } else {
            val changed = flags as Int
            if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val content: ComposableLambdaImpl = ExternalLinks.closeButtonContent
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, comp, 805306368, 510)
            } else {
                comp.skipToGroupEnd()
            }
            return Unit
        }
    }
}
