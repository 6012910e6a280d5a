package app.talrafen.ui.conversation

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt

/** The conversation's members as compiled callers reach them. */
object MmsAttachmentsKt {
    /** The delete confirm's button label. */
    @JvmField val `lambda$1771709964` = OtpBannerKt.label(R.string.action_delete)
}
