/*
 * Runs one action on the reminder's id, chosen by kind: 0 and 1 dismiss it, 2 restores it, and any
 * other value deletes it forever.
 */
package app.talrafen.ui.alerts

import app.talrafen.data.db.ReminderEntity

class DismissRestoreAction(
    val viewModel: AlertsViewModel,
    val reminder: ReminderEntity,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val id = reminder.id
        val model = viewModel

        when (kind) {
            0, 1 -> model.dismiss(id)
            2 -> model.restore(id)
            else -> model.deleteForever(id)
        }
    }
}
