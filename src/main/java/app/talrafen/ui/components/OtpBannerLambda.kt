/*
 * Stores the arguments of one OtpBanner call as a composable lambda, so invoking it draws the same
 * banner with the same callbacks.
 */
package app.talrafen.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.talrafen.domain.model.OtpDisplaySize

/** Calls [OtpBanner] again with the arguments it was last called with. */
class OtpBannerLambda(
    private val title: String,
    private val message: String,
    private val onCopy: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onOpen: (() -> Unit)?,
    private val modifier: Modifier,
    private val size: OtpDisplaySize?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // title is passed as the OTP code and message as the sender name; the nullable onOpen and
        // size are forwarded unchanged.
        OtpBanner(
            code = title,
            senderName = message,
            onCopy = onCopy,
            onDismiss = onDismiss,
            onOpen = onOpen,
            modifier = modifier,
            displaySize = size,
        )
    }
}
