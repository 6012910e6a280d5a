/*
 * Stores every argument of one TransactionExpansionDetails call, including the loadSms loader and
 * edit and delete callbacks, as a Function2 object that can repeat that call given only a
 * Composer.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talrafen.data.db.TransactionEntity

// Re-runs TransactionExpansionDetails with the captured arguments when its scope recomposes.
class TransactionExpansionDetailsLambda(private val entity: TransactionEntity, private val loadSms: suspend () -> String?, private val expanded: Boolean, private val showSms: Boolean, private val onEdit: () -> Unit, private val onDelete: () -> Unit, private val changed: Int, private val defaults: Int) : Function2<Composer, Int, kotlin.Unit> {
    /**
     * The flags passed to invoke are not used; the stored changed value, with its lowest bit set,
     * goes through updateChangedFlags, and the stored defaults mask is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) = TransactionExpansionDetails(this.entity, this.loadSms, this.expanded, this.showSms, this.onEdit, this.onDelete, composer, updateChangedFlags(this.changed or 1), this.defaults)

}
