/*
 * Renders the reminder at one lazy list index as a ReminderCard, using the avatar setting from the
 * shared UI state. Kind 0 gives the card only open and dismiss callbacks, while any other kind
 * adds restore and delete-forever callbacks and passes true. Each callback is stored in the
 * composer and rebuilt only when the entity, the captured callback or the view model changes, so
 * the card receives stable instances.
 */
package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talrafen.data.db.ReminderEntity
import r8.androidx.compose.runtime.end

class ReminderItemContent(
    val items: List<ReminderEntity>,
    val openReminder: (ReminderEntity) -> Unit,
    val viewModel: AlertsViewModel,
    val stateDelegate: MutableState<AlertsUiState>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller left the scope bits (mask 6) or the index bits (mask 48) empty, the
        // composer is asked instead: 4 or 32 mean changed, and 2 or 16 mean the same.
        var bits = changed
        if ((changed and 6) == 0) {
            bits = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            bits = bits or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only if both are unchanged, bit 0 is clear and bit 128 came from the caller. For
        // example, changed = 128 with both the same gives bits = 128 | 2 | 16 = 146, and 146 and
        // 147 is 146.
        if ((bits and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be below items.size, or the list lookup throws.
            val entity = items[index]
            val rawAvatar = stateDelegate.value.showRichAvatars

            // Kind 0 wires only open and dismiss; other kinds also wire restore and delete-forever.
            if (kind == 0) {
                // Each branch uses its own replace group key, so switching kind does not reuse the
                // other branch's remembered callbacks.
                composer.startReplaceGroup(325570404)
                // The non-short-circuit or keeps both changed calls running on every pass, since
                // each one occupies a composer slot.
                var value = composer.changed(openReminder) or composer.changed(entity)
                var nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    nested = OpenReminderAction(openReminder, entity, 0)
                    composer.updateRememberedValue(nested)
                }
                val callback = nested as Function0<Unit>
                value = composer.changedInstance(viewModel) or composer.changed(entity)
                nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    nested = DismissRestoreAction(viewModel, entity, 0)
                    composer.updateRememberedValue(nested)
                }
                // The null slots and false leave out restore and delete-forever for kind 0.
                ReminderCard(
                    entity,
                    rawAvatar,
                    callback,
                    nested as Function0<Unit>,
                    Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    null,
                    null,
                    false,
                    composer,
                    24576,
                    224,
                )
                // Closes the group opened above; a missing end would unbalance the composer's
                // groups.
                composer.end(false)
            } else {
                composer.startReplaceGroup(1293121956)
                val modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                var value = composer.changed(openReminder) or composer.changed(entity)
                var nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    nested = OpenReminderAction(openReminder, entity, 1)
                    composer.updateRememberedValue(nested)
                }
                val openCallback = nested as Function0<Unit>
                value = composer.changedInstance(viewModel) or composer.changed(entity)
                nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    // Tags 1, 2 and 3 map to dismiss, restore and delete forever in
                    // DismissRestoreAction.
                    nested = DismissRestoreAction(viewModel, entity, 1)
                    composer.updateRememberedValue(nested)
                }
                val dismissCallback = nested as Function0<Unit>
                value = composer.changedInstance(viewModel) or composer.changed(entity)
                nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    nested = DismissRestoreAction(viewModel, entity, 2)
                    composer.updateRememberedValue(nested)
                }
                val restoreCallback = nested as Function0<Unit>
                value = composer.changedInstance(viewModel) or composer.changed(entity)
                nested = composer.rememberedValue()
                if (value || nested == Composer.Empty) {
                    nested = DismissRestoreAction(viewModel, entity, 3)
                    composer.updateRememberedValue(nested)
                }
                ReminderCard(
                    entity,
                    rawAvatar,
                    openCallback,
                    dismissCallback,
                    modifier,
                    restoreCallback,
                    nested as Function0<Unit>,
                    true,
                    composer,
                    12607488,
                    0,
                )
                composer.end(false)
            }
        }
    }
}
