/*
 * Runs a delete-forever confirmation callback: classId 0 stores the item's message id in
 * confirmDeleteForever, and any other classId stores the whole item there.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState

class BinScreenConfirmAction(
    val item: InboxItem,
    val confirmDeleteForever: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val id = item.message.id
                confirmDeleteForever.value = id
            }
            1 -> {
                confirmDeleteForever.value = item
            }
            else -> {
                confirmDeleteForever.value = item
            }
        }
    }
}
