package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talrafen.data.db.OtpEventOutcome
import app.talrafen.ui.components.OtpBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LazyColumn item for the latest OTP banner. Copying to the clipboard is done
 * by the banner itself; this only records the copy and shows the snackbar.
 */
@Composable
fun LazyItemScope.OtpBannerItem(
    otp: LatestOtp,
    model: InboxViewModel,
    scope: CoroutineScope,
    copiedMessage: String,
    onOpenThread: (Long, String) -> Unit,
    state: MutableState<InboxUiState>,
    snackbarHostState: SnackbarHostState,
) {
    // Only records the copy and shows the snackbar. showSnackbar suspends, so it is launched in
    // scope and never blocks the click handler.
    OtpBanner(
        code = otp.code,
        senderName = otp.senderName,
        onCopy = {
            model.logOtpEvent(otp, OtpEventOutcome.Copied)
            scope.launch { snackbarHostState.showSnackbar(copiedMessage) }
        },
        onDismiss = { model.dismissBanner(otp) },
        onOpen = { onOpenThread(otp.threadId, otp.senderName) },
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        displaySize = state.value.otpDisplaySize,
    )
}
