/*
 * Emits the single value from initialPosition() into the given collector.
 */
package app.talrafen.ui.conversation

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConversationViewModel.pagedItemsInto(collector: FlowCollector<Any?>) {
    collector.emit(initialPosition())
}
