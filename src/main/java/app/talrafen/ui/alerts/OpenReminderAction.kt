/*
 * Calls the captured open callback with the captured reminder; classId is not read.
 */
package app.talrafen.ui.alerts

import app.talrafen.data.db.ReminderEntity

class OpenReminderAction(
    val openReminder: (ReminderEntity) -> Unit,
    val reminder: ReminderEntity,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        openReminder(reminder)
    }
}
