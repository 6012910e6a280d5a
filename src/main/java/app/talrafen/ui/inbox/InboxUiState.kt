package app.talrafen.ui.inbox

import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone

data class InboxUiState(
    val filter: InboxFilterState,
    val unreadCounts: Map<ThreadCategory, Int>,
    val pillOrder: List<Pair<ThreadCategory?, String?>>,
    val totalUnread: Int,
    val latestOtp: LatestOtp?,
    val richAvatars: Boolean,
    val otpDisplaySize: OtpDisplaySize,
    val swipeStart: SwipeAction,
    val swipeEnd: SwipeAction,
    val swipeDeadZone: SwipeDeadZone,
    val sortingBanner: SortingBanner?,
)
