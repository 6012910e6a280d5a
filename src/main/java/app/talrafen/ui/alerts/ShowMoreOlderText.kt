/*
 * Row content for the control that reveals older reminders. It shows a localized string formatted
 * with count, or skips its body when the composer allows.
 */
package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.RowScope
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import r8.androidx.core.app.NavUtils
import r8.androidx.compose.runtime.shouldExecute

import app.talrafen.R

internal class ShowMoreOlderText(private val count: Int) : Function3<RowScope, ComposerImpl, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: ComposerImpl,
        changed: Int,
    ) {
        // The Boolean is false only when changed and 17 equals 16, that is, bit 16 set and bit 1
        // clear. Any other flag value emits the text.
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            // 0x1FFFE marks every parameter after the string as defaulted, so the zeros and nulls
            // passed for them take no effect.
            TextKt.Text__4IGK_g(
                NavUtils.stringResource(R.string.alerts_show_more_older, arrayOf<Any>(count), composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1FFFE,
            )
        } else {
            // Skipping keeps the text emitted last time in place.
            composer.skipToGroupEnd()
        }
    }
}
