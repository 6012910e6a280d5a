/*
 * Closes the conversation menu, then passes the selected message's extracted OTP to the copy
 * callback, doing nothing more when any link is null.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState

internal class CopyOtpAction(
    private val item: ConversationItem?,
    private val onCopyOtp: (String) -> Unit,
    private val menuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
        item?.message?.extractedOtp?.let(onCopyOtp)
    }
}
