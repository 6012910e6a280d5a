/*
 * Shows a one-time code banner row with the sender line, the spaced-out code, a copy button and a
 * dismiss button. The `code` and `sender` values are only displayed. The copy button writes `code`
 * to the given clipboard and then calls `onCopy`. The dismiss button calls `onDismiss`, and a tap
 * anywhere else on the row calls `onOpen`. `OtpDisplaySize` picks the code's font size.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talrafen.R
import app.talrafen.domain.model.OtpDisplaySize

/**
 * Content of the OTP banner card: the sender line, the code in monospace at
 * the chosen display size, a copy button and a dismiss button. Tapping the
 * row opens the conversation.
 */
@Composable
fun ColumnScope.OtpBannerCard(
    code: String,
    sender: String,
    size: OtpDisplaySize,
    clipboardManager: ClipboardManager,
    onCopy: () -> Unit,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = stringResource(R.string.otp_banner_open), onClick = onOpen)
            .padding(start = 20.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all width left after the two icon buttons, so the
        // buttons sit at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.otp_banner_from, sender),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            // Characters are joined with single spaces for display only: "482913" shows as "4 8 2
            // 9 1 3", while the copy button still puts the unspaced code on the clipboard.
            Text(
                text = code.toCharArray().joinToString(" "),
                style = MaterialTheme.typography.displaySmall,
                fontFamily = FontFamily.Monospace,
                fontSize = when (size) {
                    // This explicit size overrides the displaySmall style's own size. Each step up
                    // the enum adds 6 sp, from 26 sp at SMALL to 50 sp at ENORMOUS.
                    OtpDisplaySize.SMALL -> 26
                    OtpDisplaySize.NORMAL -> 32
                    OtpDisplaySize.LARGE -> 38
                    OtpDisplaySize.VERY_LARGE -> 44
                    OtpDisplaySize.ENORMOUS -> 50
                }.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
        // The clipboard is written before `onCopy` runs, so the code is already on the clipboard
        // when the caller's copy handling starts.
        FilledTonalIconButton(onClick = {
            clipboardManager.setText(AnnotatedString(code))
            onCopy()
        }) {
            Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
        }
        IconButton(onClick = onDismiss) {
            Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.action_detail_dismiss))
        }
    }
}
