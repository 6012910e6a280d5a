/*
 * Renders the body of an inbox thread row as a column. The row first shows a text line of at most
 * two lines, ellipsized. When the item has a draft, that line is the formatted draft preview.
 * Otherwise it is the last message's body, replaced by a string resource for MMS states or
 * attachment-only messages. A category badge can follow underneath.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import app.talrafen.ui.components.CategoryBadge

/** Snippet line (or the draft preview) and an optional category badge. */
@Composable
internal fun ThreadContent(
    item: InboxItem,
    message: MessageEntity,
    bold: Boolean,
    showCategory: Boolean,
) {
    Column {
        when {
            // A non-null draft wins over everything about the message, including a pending or
            // failed MMS, and its preview is never bolded.
            item.draftText != null ->
                Text(
                    text = stringResource(R.string.inbox_draft_preview, item.draftText),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.tertiary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            else -> {
                val body = message.body
                // Checks run in order: pending, then failed, then attachments for a blank body. A
                // failed MMS with text shows the failure string, not the text. A blank body whose
                // attachment kinds contain "IMAGE" shows the photo snippet. A blank body with null
                // kinds yields null, so the blank body itself is shown.
                val mmsPlaceholder = when {
                    message.mmsStatus == MmsStatus.PENDING -> R.string.mms_downloading
                    message.mmsStatus == MmsStatus.FAILED -> R.string.mms_download_failed
                    body.isBlank() -> when {
                        message.attachmentKinds?.contains("IMAGE") == true -> R.string.mms_snippet_photo
                        message.attachmentKinds != null -> R.string.mms_snippet_attachment
                        else -> null
                    }
                    else -> null
                }
                Text(
                    text = mmsPlaceholder?.let { stringResource(it) } ?: body,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
        // The badge sits under whichever text branch ran, with a 4 dp gap, and uses the message's
        // category even when a draft is shown.
        if (showCategory) {
            Spacer(Modifier.height(4.dp))
            CategoryBadge(category = message.category)
        }
    }
}
