package app.talrafen.ui.inbox

import app.talrafen.data.repository.MessageRepositoryImpl

// Paging source of the inbox thread list for the current filter.
internal fun PagedItems(viewModel: InboxViewModel, current: InboxFilterState) =
    (viewModel.messageRepository as MessageRepositoryImpl)
        .database
        .messageDao()
        .pagingInbox(current.category, current.unreadOnly)
