/*
 * Draws a single inbox row whose click and open handlers are wired to the shared selection state
 * and the view model. While selection mode is active, a click toggles the row's id. Otherwise a
 * click marks the item read and reports the id through onSelect, and opening goes straight to
 * openThread.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.talrafen.ui.components.SelectionState

internal class InboxRowContent(
    private val item: InboxItem,
    private val selected: Boolean,
    private val selectionState: MutableState<SelectionState>,
    private val model: InboxViewModel,
    private val itemId: Long,
    private val onSelect: (Long) -> Unit,
    private val state: MutableState<InboxUiState>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the low two bits equal 2; any other value runs the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val richAvatars = state.value.richAvatars
            // Category labels are shown only when the current filter has no category.
            val showCategory = state.value.filter.category == null
            val invalidClick = composer.changed(selectionState) or
                composer.changedInstance(model) or
                composer.changed(itemId) or
                composer.changed(item) or
                composer.changed(onSelect)
            // The two remembered slots are read in a fixed order, onClick then onOpen; swapping
            // the blocks would hand each the other's cached lambda.
            var onClick = composer.rememberedValue()
            if (invalidClick || onClick === Composer.Empty) {
                onClick = {
                    if (selectionState.value.active) {
                        selectionState.value = selectionState.value.toggle(itemId)
                    } else {
                        // markRead runs before onSelect, so the item is flagged read before the
                        // caller acts on the id.
                        model.markRead(item)
                        onSelect(itemId)
                    }
                }
                composer.updateRememberedValue(onClick)
            }
            val invalidOpen = composer.changedInstance(model) or composer.changed(itemId)
            var onOpen = composer.rememberedValue()
            if (invalidOpen || onOpen === Composer.Empty) {
                onOpen = { model.openThread(itemId) }
                composer.updateRememberedValue(onOpen)
            }
            InboxRow(
                item,
                richAvatars,
                showCategory,
                selected,
                onClick as () -> Unit,
                onOpen as () -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
