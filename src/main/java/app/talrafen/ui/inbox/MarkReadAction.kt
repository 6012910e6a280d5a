/*
 * Sets the read state of id; the cast throws unless messageRepository is a MessageRepositoryImpl.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.repository.MessageRepositoryImpl

internal class MarkReadAction(
    private val model: InboxViewModel,
    private val id: Long,
    private val read: Boolean,
) {
    suspend operator fun invoke() {
        val repo = model.messageRepository as MessageRepositoryImpl
        repo.markRead(id, read)
    }
}
