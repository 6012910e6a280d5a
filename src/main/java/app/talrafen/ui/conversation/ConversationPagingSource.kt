package app.talrafen.ui.conversation

import app.talrafen.data.repository.MessageRepositoryImpl

/** A fresh paging source over the thread's messages, newest first, for each paging generation. */
internal fun ConversationPagingSource(viewModel: ConversationViewModel) =
    (viewModel.messageRepository as MessageRepositoryImpl).database.messageDao().pagingThread(viewModel.threadId)
