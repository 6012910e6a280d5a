package app.talrafen.ui.conversation

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt

// The labels of the thread dialogs' confirm buttons (BinScreenLambda26), each named by the
// BinScreenLambda8 action its button runs.

/** Action 1: delete the message. */
internal val confirmTextForAction1 = MmsAttachmentsKt.`lambda$1771709964`

/** Action 2: send the failed message again. */
internal val confirmTextForAction2 = OtpBannerKt.label(R.string.action_retry)

/** Action 3: delete the message. */
internal val confirmTextForAction3 = MmsAttachmentsKt.`lambda$1771709964`

/** Action 4: send the scheduled message now. */
internal val confirmTextForAction4 = OtpBannerKt.label(R.string.conversation_schedule_send_now)

/** Action 5: download the MMS again. */
internal val confirmTextForAction5 = OtpBannerKt.label(R.string.action_retry)
