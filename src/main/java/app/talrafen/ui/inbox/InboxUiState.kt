/*
 * Holds one immutable snapshot of inbox screen state: filter, per-category unread counts and
 * total, pill order, latest OTP, display and swipe preferences, and an optional sorting banner.
 */
package app.talrafen.ui.inbox

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone

data class InboxUiState(
    val filter: InboxFilterState,
    val unreadCounts: Map<Category, Int>,
    val pillOrder: List<String>,
    val totalUnread: Int,
    val latestOtp: LatestOtp?,
    val richAvatars: Boolean,
    val otpDisplaySize: OtpDisplaySize,
    val swipeStart: SwipeAction,
    val swipeEnd: SwipeAction,
    val swipeDeadZone: SwipeDeadZone,
    val sortingBanner: SortingBanner?,
)
