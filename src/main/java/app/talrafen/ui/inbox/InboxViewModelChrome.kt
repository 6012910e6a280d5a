package app.talrafen.ui.inbox

import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone

/**
 * Builds the inbox chrome from the individual preferences, starting with the
 * default swipe dead zone.
 */
fun chrome(
    richAvatars: Boolean,
    otpDisplaySize: OtpDisplaySize,
    swipeStart: SwipeAction,
    swipeEnd: SwipeAction,
    pillOrder: List<String>,
) = InboxViewModel.Chrome(richAvatars, otpDisplaySize, swipeStart, swipeEnd, pillOrder, SwipeDeadZone.DEFAULT)
