/*
 * Packs the arguments of either public constructor into five untyped slots plus one Long, and
 * invoke() casts them back according to the variant tag, so each slot's meaning depends on which
 * constructor ran. For the bubble body the Long carries a colour and the slots hold the
 * attachments, two callbacks and the item. For the button row the Long is an id shared by both
 * click handlers and the slots hold three states and the view model. Click handlers are remembered
 * against their inputs, so recomposition reuses them until one changes.
 */
package app.talrafen.ui.conversation

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.talrafen.R
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MmsStatus
import app.talrafen.ui.components.LinkifiedBodyText
import app.talrafen.ui.inbox.BinScreenLambda8

/**
 * Composable content shared by two call sites: variant 0 draws a message bubble body
 * (attachments, MMS status, text, time and delivery status), variant 1 draws a row of two action buttons.
 */
class ConversationScreenLambda48 private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val owner: Any?,
    private val longValue: Long,
    private val last: Any?,
) {
    /**
     * Builds variant 1: state goes to first, state1 to second, the view model to owner, id to the
     * Long and state2 to last. invoke() reads them back in exactly this layout, so reordering the
     * arguments here breaks the casts.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        id: Long,
        state2: MutableState<*>,
        viewModel: ConversationViewModel,
    ) : this(1, state, state1, viewModel, id, state2)

    /**
     * Builds variant 0. The colour arrives as a Long and is rebuilt with Color(ULong) in invoke(),
     * so it must be the packed value of a Color.
     */
    constructor(
        attachments: List<*>,
        onAttachmentClick: Function1<*, *>,
        item: ConversationItem,
        contentColor: Long,
        onLinkClick: Function1<*, *>,
    ) : this(0, attachments, onAttachmentClick, item, contentColor, onLinkClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any variant other than 0 falls through to the button row, not only 1.
        when (variant) {
            0 -> Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                val attachments = first as List<Nothing>
                // Attachments are drawn above any status or text, and only when the list is
                // non-empty.
                if (attachments.isNotEmpty()) {
                    MmsAttachmentContent(attachments, second as (Any?) -> Unit)
                }
                val item = owner as ConversationItem
                val message = item.message
                // The long holds the packed bubble content colour.
                val contentColor = Color(longValue.toULong())
                // The MMS status is checked before the body, so a pending or failed download
                // replaces the body text entirely. A null message skips both branches.
                if (message?.mmsStatus == MmsStatus.PENDING) {
                    Text(
                        stringResource(R.string.mms_downloading),
                        color = contentColor.copy(alpha = 0.8f),
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else if (message?.mmsStatus == MmsStatus.FAILED) {
                    // A failed download shows two lines, the error and a retry hint, both in the
                    // theme's error colour.
                    Text(
                        stringResource(R.string.mms_download_failed),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        stringResource(R.string.mms_failed_tap_retry),
                        color = MaterialTheme.colorScheme.error.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else if (item.body.isBlank() && attachments.isNotEmpty()) {
                    // Attachments without a caption: no body text.
                } else {
                    // Reached for any non-blank body, and also for a blank body with no
                    // attachments, in which case the blank text is still rendered.
                    LinkifiedBodyText(
                        item.body,
                        last as (String) -> Unit,
                        null,
                        MaterialTheme.typography.bodyLarge,
                        contentColor,
                    )
                }
                // The time label is always drawn, right-aligned under the content, whichever
                // branch ran above.
                Text(
                    item.timeLabel,
                    Modifier.align(Alignment.End).padding(top = 2.dp),
                    color = contentColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall,
                )
                val deliveryStatus = item.deliveryStatus
                // Only scheduled, sending and failed add a status line. Every other delivery
                // status adds nothing.
                when (deliveryStatus) {
                    DeliveryStatus.SCHEDULED -> {
                        val context = LocalContext.current
                        // The 12/24-hour setting is read once and cached by remember without keys,
                        // so a later change to the system setting is not picked up while this
                        // stays in composition.
                        val is24Hour = remember { DateFormat.is24HourFormat(context) }
                        // Falls back to the item's timestamp when the message is null or has no
                        // scheduled time.
                        val scheduledTime = message?.scheduledAt ?: item.timestamp
                        Text(
                            stringResource(
                                R.string.conversation_scheduled_for,
                                timestampLabel(scheduledTime, is24Hour),
                            ),
                            Modifier.align(Alignment.End),
                            color = MaterialTheme.colorScheme.tertiary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    DeliveryStatus.SENDING, DeliveryStatus.FAILED -> {
                        val label = if (deliveryStatus == DeliveryStatus.FAILED) {
                            stringResource(R.string.conversation_not_sent)
                        } else {
                            stringResource(R.string.conversation_sending)
                        }
                        val style = MaterialTheme.typography.labelSmall
                        // Failed uses the error colour at full opacity. Sending uses the content
                        // colour at 0.7 alpha, matching the time label.
                        val statusColor = if (deliveryStatus == DeliveryStatus.FAILED) {
                            MaterialTheme.colorScheme.error
                        } else {
                            contentColor.copy(alpha = 0.7f)
                        }
                        Text(
                            label,
                            Modifier.align(Alignment.End),
                            color = statusColor,
                            style = style,
                        )
                    }
                    else -> {}
                }
            }
            else -> Row {
                // Row slots are read back in the layout the variant-1 constructor stored them in.
                val state = first as MutableState<Long?>
                val state1 = second as MutableState<*>
                val state2 = last as MutableState<*>
                // The remember keys cover every captured value, so this handler is rebuilt only
                // when one of the three states or the id changes.
                TextButton(
                    onClick = remember(state, state1, longValue, state2) {
                        ConversationScreenLambda3(longValue, state, state1, state2)
                    },
                    content = firstRowButtonContent,
                )
                val viewModel = owner as ConversationViewModel
                TextButton(
                    onClick = remember(state, viewModel, longValue) {
                        // This handler is keyed on the view model, the id and the first state, the
                        // same values it captures.
                        BinScreenLambda8(viewModel, longValue, state, 6)
                    },
                    content = secondRowButtonContent,
                )
            }
        }
    }
}
