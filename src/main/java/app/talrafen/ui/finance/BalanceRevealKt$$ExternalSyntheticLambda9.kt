package app.talrafen.ui.finance

import android.content.Context

/**
 * R8's name for the no-screen-lock dialog's confirm action as MainActivity builds it: the
 * [BalanceRevealAction] of [classId] (0 opens the security settings, then [onConfirm]).
 */
class `BalanceRevealKt$$ExternalSyntheticLambda9`(
    private val onConfirm: Function0<*>?,
    private val context: Context?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        BalanceRevealAction({ onConfirm?.invoke() }, context!!, classId).invoke()
    }
}
