/*
 * Keeps one ArchivedRow call's item, selection and pin state, and four callbacks as fields, so the
 * call can be repeated through Function2.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ArchivedRow with the captured arguments when its scope recomposes.
class ArchivedRowLambda(private val item: InboxItem, private val selected: Boolean, private val pinned: Boolean, private val onClick: () -> kotlin.Unit, private val onLongClick: () -> kotlin.Unit, private val onRestore: () -> kotlin.Unit, private val onDelete: () -> kotlin.Unit, private val changed: Int) : Function2<Composer, Int, kotlin.Unit> {
    /**
     * The incoming flags are not used; the stored changed value, with bit 1 set, goes through
     * updateChangedFlags, and no defaults mask is passed.
     */
    override fun invoke(composer: Composer, flags: Int) = ArchivedRow(this.item, this.selected, this.pinned, this.onClick, this.onLongClick, this.onRestore, this.onDelete, composer, updateChangedFlags(this.changed or 1))

}
