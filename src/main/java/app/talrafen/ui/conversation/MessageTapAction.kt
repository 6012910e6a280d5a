/*
 * Decides what a tap on a message does, in a fixed order: selection mode, then failed outgoing,
 * then scheduled outgoing, then failed incoming MMS, and otherwise a details toggle. The chosen
 * outcome either toggles the id in the view model's selection or writes the message id into one
 * state holder that the screen observes.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MmsStatus
import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.flow.update

internal fun MessageTapAction(
    item: ConversationItem,
    model: ConversationViewModel,
    selectionState: MutableState<SelectionState>,
    retryId: MutableState<Long?>,
    scheduleId: MutableState<Long?>,
    mmsRetryId: MutableState<Long?>,
    detailsId: MutableState<Long?>,
): () -> Unit = {
    val mmsFailed = item.message?.mmsStatus == MmsStatus.FAILED
    val action = if (selectionState.value.active) {
        MessageMetadata.TapAction.TOGGLE_SELECTION
    } else if (item.outgoing && item.deliveryStatus == DeliveryStatus.FAILED) {
        MessageMetadata.TapAction.OFFER_RETRY
    } else if (item.outgoing && item.deliveryStatus == DeliveryStatus.SCHEDULED) {
        MessageMetadata.TapAction.OFFER_SCHEDULE_ACTIONS
    } else if (!item.outgoing && mmsFailed) {
        // Only incoming messages reach this case; an outgoing message whose MMS failed but whose
        // delivery status is neither FAILED nor SCHEDULED falls through to details.
        MessageMetadata.TapAction.OFFER_MMS_RETRY
    } else {
        MessageMetadata.TapAction.TOGGLE_DETAILS
    }
    when (action) {
        // Updates the view model's selection flow; the selectionState parameter is only read above
        // to pick the mode.
        MessageMetadata.TapAction.TOGGLE_SELECTION -> model.selectionState.update { it.toggle(item.id) }
        MessageMetadata.TapAction.OFFER_RETRY -> retryId.value = item.id
        MessageMetadata.TapAction.OFFER_SCHEDULE_ACTIONS ->
            scheduleId.value = item.id
        MessageMetadata.TapAction.OFFER_MMS_RETRY -> mmsRetryId.value = item.id
        // Setting null closes the details when this message's details are already open. Tapping id
        // 5 twice gives 5 and then null, while tapping 7 with 5 open switches to 7.
        MessageMetadata.TapAction.TOGGLE_DETAILS ->
            detailsId.value =
                item.id.takeUnless { detailsId.value == it }
    }
}
