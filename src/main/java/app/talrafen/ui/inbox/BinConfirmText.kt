package app.talrafen.ui.inbox

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt

/** The label of the bin's delete-forever confirm button (BinScreenLambda26, action 0). */
internal val binConfirmText = OtpBannerKt.label(R.string.bin_delete_forever)
