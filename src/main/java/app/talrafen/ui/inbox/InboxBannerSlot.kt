package app.talrafen.ui.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SwipeableMessageItem
import app.talrafen.ui.components.compose
import kotlinx.coroutines.CoroutineScope

/** The banners above the inbox list, in the order they are shown. */
enum class InboxBannerSlot { OTP, DEFAULT_SMS, CONTACTS_PERMISSION, SORTING }

/** The inbox list's unread toggle (0) and category pills (1), and its row keys (12). */
typealias `InboxScreenKt$$ExternalSyntheticLambda13` = InboxScreenLambda13
typealias `BinScreenKt$$ExternalSyntheticLambda10` = BinScreenKtLambda10

/** The latest OTP's banner item; [copiedMessage] is the snackbar text after a copy. */
class `InboxScreenKt$$ExternalSyntheticLambda9`(
    val otp: LatestOtp,
    val viewModel: InboxViewModel,
    val scope: CoroutineScope,
    val copiedMessage: String,
    val onOpenThread: Function2<*, *, *>,
    val uiState: MutableState<InboxUiState>,
    val snackbarState: SnackbarHostState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        item.OtpBannerItem(otp, viewModel, scope, copiedMessage, onOpenThread as (Long, String) -> Unit, uiState, snackbarState)
    }
}

/** The default-SMS banner item (InboxScreenLambda10 id 0), the contacts-permission (0) and sorting (5) banner items. */
typealias `InboxScreenKt$$ExternalSyntheticLambda10` = InboxScreenLambda10
typealias `InboxScreenKt$$ExternalSyntheticLambda11` = InboxScreenLambda11

/** One paged thread row of the inbox list; a tap outside selection opens the thread through [onSelect]. */
class `InboxScreenKt$$ExternalSyntheticLambda16`(
    val items: LazyPagingItems<InboxItem>,
    val viewModel: InboxViewModel,
    val selectionState: MutableState<SelectionState>,
    val uiState: MutableState<InboxUiState>,
    val onSelect: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        items[index]?.let { row ->
            val state = uiState.value
            InboxThreadRow(row, viewModel, state, state.filter.category == null, selectionState.value, onSelect as (Long) -> Unit)
        }
    }
}

/** A thread row with its swipe actions: a tap opens the thread, or toggles it while selecting; a long press selects it. */
@Composable
internal fun InboxThreadRow(item: InboxItem, viewModel: InboxViewModel, state: InboxUiState, showCategory: Boolean, selection: SelectionState, onSelect: (Long) -> Unit) {
    val threadId = item.message.threadId
    SwipeableMessageItem(state.swipeStart, state.swipeEnd, state.swipeDeadZone, { action -> viewModel.onSwipe(item, action) }, Modifier) {
        InboxRow(
            item, state.richAvatars, showCategory, threadId in selection.selected,
            onClick = {
                if (selection.active) `InboxScreenKt$$ExternalSyntheticLambda40`(viewModel, threadId)()
                else { viewModel.markRead(item); onSelect(threadId) }
            },
            onLongClick = `InboxScreenKt$$ExternalSyntheticLambda40`(viewModel, threadId),
        )
    }
}
