/*
 * Cancels a message's pending schedule by delegating to messageScheduler.
 */
package app.talrafen.ui.conversation

internal suspend fun ConversationViewModel.cancelScheduleOnIo(messageId: Long) {
    messageScheduler.cancel(messageId)
}
