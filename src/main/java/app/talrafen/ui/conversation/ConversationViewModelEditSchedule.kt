/*
 * Moves a scheduled message to a new time through messageScheduler.
 */
package app.talrafen.ui.conversation

internal suspend fun ConversationViewModel.editScheduleOnIo(messageId: Long, scheduledAtMs: Long) {
    messageScheduler.reschedule(messageId, scheduledAtMs)
}
