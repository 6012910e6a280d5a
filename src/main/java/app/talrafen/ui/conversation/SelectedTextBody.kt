package app.talrafen.ui.conversation

import kotlin.collections.joinToString

/**
 * Joins the selected message bodies in order for the "Copy as text" selection action.
 * Runs on the IO dispatcher (see [selectedText]).
 */
internal suspend fun ConversationViewModel.selectedTextBody(ids: List<Long>): String =
    messageRepository.bodiesInOrder(ids).joinToString("\n\n")
