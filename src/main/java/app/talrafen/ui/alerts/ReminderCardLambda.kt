/*
 * Re-runs ReminderCard with the ten values stored at the first call. The stored changed flags are
 * passed on with the lowest bit ored in, through Updater.updateChangedFlags.
 */
package app.talrafen.ui.alerts

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import app.talrafen.data.db.ReminderEntity

internal class ReminderCardLambda(private val entity: ReminderEntity, private val isActive: Boolean, private val onOpen: () -> Unit, private val onEdit: () -> Unit, private val modifier: Modifier, private val onSnooze: () -> Unit, private val onDelete: () -> Unit, private val isPast: Boolean, private val changed: Int, private val mask: Int) :
    Function2<ComposerImpl, Int, Unit> {

    /**
     * mask is forwarded untouched, so any parameter left to its default on the first call stays
     * defaulted when the card is re-run.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        ReminderCard(
            entity,
            isActive,
            onOpen,
            onEdit,
            modifier,
            onSnooze,
            onDelete,
            isPast,
            composer,
            Updater.updateChangedFlags(changed or 1),
            mask,
        )
    }
}
