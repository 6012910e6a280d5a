package app.talrafen.ui.inbox

import app.talrafen.data.repository.MessageRepositoryImpl

import kotlinx.coroutines.flow.update

/** Marks every item matching the current filter (not just what's on screen) as selected. */
suspend fun InboxViewModel.selectAll() {
    // The filter is read once, so the selection matches a single snapshot even if the filter
    // changes mid-call.
    val state = filter.value
    // Requires messageRepository to be a MessageRepositoryImpl; any other implementation throws
    // ClassCastException here.
    val all = (messageRepository as MessageRepositoryImpl)
        .database.messageDao().conversationList(state.category, state.unreadOnly)
    selectionState.update { it.withAll(all) }
}
