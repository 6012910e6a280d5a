/*
 * Calls InboxSelectionBar again with the arguments from its first call, so its scope can recompose
 * on its own. It keeps two changed-flag words; only the first gets bit 0 set before both pass
 * through Updater.updateChangedFlags.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater

import app.talrafen.ui.components.SelectionState

class InboxScreenKtExternalSyntheticLambda8(
    val selectionState: SelectionState,
    val flag: Boolean,
    val item: InboxItem,
    val firstAction: Function0<*>,
    val secondAction: Function0<*>,
    val thirdAction: Function0<*>,
    val fourthAction: Function0<*>,
    val fifthAction: Function0<*>,
    val sixthAction: Function0<*>,
    val singleArgCallback: Function1<*, *>,
    val twoArgCallback: Function2<*, *, *>,
    val changed: Int,
    val changedExtra: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // Example: a stored first word of 0 becomes 1 before the update, while changedExtra goes
        // through without that bit.
        val updateChangedFlags = Updater.updateChangedFlags(this.changed or 1)
        val extraChangedFlags = Updater.updateChangedFlags(this.changedExtra)
        BinScreenKt.InboxSelectionBar(this.selectionState, this.flag, this.item, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.singleArgCallback, this.twoArgCallback, composer, updateChangedFlags,
            extraChangedFlags)
        return Unit
    }
}
