/*
 * Builds the per-index row renderer for a paged conversation list. For each loaded row it decides
 * whether a date separator goes above the row, and then draws a message bubble wired to the
 * screen's shared state holders. Highlight, selection, details and attachment values are read from
 * those holders during composition, so a change in any of them recomposes the row. Tap handling
 * comes from MessageTapAction, built once per item and holder set. The part-selection and copy
 * callbacks write selectedPart and copiedText for the rest of the screen to observe.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.inbox.BinScreenLambda1
import java.time.Instant
import java.time.ZoneId

/**
 * Returns the item content as a lambda over an index, in the shape LazyListScope.items(count)
 * expects. Reading items[index] also signals Paging that the position was accessed, which can
 * trigger loading. A null result means a placeholder that is not loaded yet, and that row draws
 * nothing.
 */
internal fun ConversationItemContent(
    items: LazyPagingItems<ConversationItem>,
    selectionState: MutableState<SelectionState>,
    model: ConversationViewModel,
    retryId: MutableState<Long?>,
    scheduleId: MutableState<Long?>,
    mmsRetryId: MutableState<Long?>,
    detailsId: MutableState<Long?>,
    onOpen: (ConversationItem) -> (BodyLink) -> Unit,
    onAction: (ConversationItem) -> Unit,
    highlightedId: MutableState<Long?>,
    uiState: MutableState<ConversationUiState>,
    attachmentsById: MutableState<Map<Long, List<PduPart>>>,
    selectedPart: MutableState<PduPart?>,
    copiedText: MutableState<String?>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    // Look at the following row to decide whether to draw a
    // date separator above this one.
    val item = items[index]
    if (item != null) {
        // The neighbour is read through itemSnapshotList, which, unlike items[index], does not
        // signal an access and so does not trigger loading. It is null past itemCount or when the
        // next slot is still a placeholder.
        val next = if (index + 1 < items.itemCount) items.itemSnapshotList[index + 1] else null
        val showDateSeparator = if (next == null) {
            // The last loaded row only gets a separator once paging
            // has reached the end of the list.
            items.loadState.append.endOfPaginationReached
        } else {
            // Render a separator when this row starts a different
            // calendar day from the following row.
            val zone = ZoneId.systemDefault()
            // Both days use the device's current zone. For example, messages at 23:50 and 00:05
            // local time fall on different dates and get a separator, even though they are only 15
            // minutes apart.
            val nextDay = Instant.ofEpochMilli(next.timestamp)
                .atZone(zone)
                .toLocalDate()
            val msgDay = Instant.ofEpochMilli(item.timestamp)
                .atZone(zone)
                .toLocalDate()
            // LocalDate equality compares year, month and day only.
            !nextDay.equals(msgDay)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            if (showDateSeparator) {
                DateSeparator(item.timestamp)
            }
            // The arguments are positional, so their order must match MessageBubble's parameter
            // list. They are the highlight flag, the selection flag, the transaction-details flag,
            // the tap action, a second remembered callback, the open handler, the details-open
            // flag, the selection-mode flag, this message's attachments, and the two callbacks.
            MessageBubble(
                item,
                highlightedId.value == item.id,
                item.id in selectionState.value.selected,
                uiState.value.showTransactionDetails,
                remember(
                    item,
                    model,
                    selectionState,
                    retryId,
                    scheduleId,
                    mmsRetryId,
                    detailsId,
                ) {
                    // Remembered with the item and the holders as keys, so it is rebuilt only when
                    // the item changes. The lambda reads the holders' values at tap time, so it
                    // still sees the current selection mode.
                    MessageTapAction(
                        item = item,
                        model = model,
                        selectionState = selectionState,
                        retryId = retryId,
                        scheduleId = scheduleId,
                        mmsRetryId = mmsRetryId,
                        detailsId = detailsId,
                    )
                },
                remember(model, item) { BinScreenLambda1(model, 12, item) as () -> Unit },
                onOpen,
                detailsId.value == item.id,
                selectionState.value.active,
                attachmentsById.value[item.id] ?: emptyList(),
                remember {
                    { part: PduPart -> selectedPart.value = part }
                },
                remember(item, onAction) {
                    { text: String ->
                        copiedText.value = text
                        // copiedText is set before onAction runs, so the action can already read
                        // the copied text.
                        onAction(item)
                    }
                },
            )
        }
    }
}
