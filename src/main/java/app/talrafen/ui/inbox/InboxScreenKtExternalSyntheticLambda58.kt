/*
 * Fills the floating action button slot. While selection mode is active, or flag is true, it emits
 * an empty group and no button appears. Otherwise it draws a FloatingActionButton that calls
 * onClick, with its content taken from a fixed BinScreenKt lambda. The whole body is skipped when
 * the composer reports that nothing needs redrawing.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.material3.FloatingActionButtonKt
import r8.androidx.compose.runtime.shouldExecute
import app.talrafen.ui.components.SelectionState

class InboxScreenKtExternalSyntheticLambda58(
    val flag: Boolean,
    val onClick: () -> Unit,
    val selection: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p0: Any?, p1: Any?): Any? {
        val c = p0 as ComposerImpl
        val p = p1 as Int
        if (c.shouldExecute(p and 1, p and 3 != 2)) {
            // The selection state is read on every run, so entering or leaving selection mode
            // hides or shows the button on the next recomposition.
            if ((selection.value as SelectionState).active || flag) {
                c.startReplaceGroup(-431266741)
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(-431459902)
                FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                    onClick,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    BinScreenKt.`_lambda$_814139052`,
                    c,
                    12582912,
                    126,
                )
                c.endReplaceGroup()
            }
        } else {
            // Skipping still closes the group so the composer stays in step.
            c.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
