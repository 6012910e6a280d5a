/*
 * Renders one account as a tappable row: a bank avatar, then the bank name above a masked account
 * number and how long ago it was updated, then the balance on the right. A tap calls onClick and a
 * long press calls onSourceClick, and both carry spoken action labels for accessibility. A missing
 * bank name falls back to a generic label, and a missing balance shows a dash. The masked and
 * compact flags pass straight to the amount text, and highlighted only sets the avatar's enabled
 * state.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.data.db.AccountEntity
import app.talrafen.ui.common.RelativeTime
import app.talrafen.ui.components.MaskedAmountText
import app.talrafen.ui.components.SenderAvatar

@Composable
fun ColumnScope.AccountCardContent(
    onSourceClick: () -> Unit,
    onClick: () -> Unit,
    account: AccountEntity,
    highlighted: Boolean,
    masked: Boolean,
    compact: Boolean,
) {
    // The 48dp minimum keeps the row a usable touch target, and padding comes after
    // combinedClickable so the padded margin is part of the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .combinedClickable(
                onClick = onClick,
                onClickLabel = stringResource(R.string.finance_open_account_detail),
                onLongClick = onSourceClick,
                onLongClickLabel = stringResource(R.string.finance_open_source_sms),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val bankName = account.bankName.ifBlank { stringResource(R.string.finance_unknown_bank) }
        // The raw name decides the brand mark, so a row showing the fallback "unknown bank" label
        // never gets a brand mark.
        val rawBank = account.bankName
        SenderAvatar(
            name = bankName,
            enabled = highlighted,
            showBrandMark = rawBank.isNotBlank(),
            glyph = CompactInr.accountGlyph(account.type),
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column all width left over after the avatar and balance, so
        // long bank names wrap or ellipsize instead of pushing the amount off screen.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            val bankLabel = account.bankName.ifBlank { stringResource(R.string.finance_unknown_bank) }
            Text(
                text = bankLabel,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // listOfNotNull drops a null account label, so the line then holds only the updated
            // text with no leading separator; with both present it reads "label · updated".
            Text(
                text = listOfNotNull(
                    CompactInr.maskedAccountLabel(account.accountNumber),
                    stringResource(
                        R.string.finance_updated,
                        RelativeTime.format(account.lastUpdated),
                    ),
                ).joinToString(" · "),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(12.dp))
        val bal = account.lastKnownBalance
        // A balance that was never recorded shows a plain dash, which ignores masked and compact
        // because there is no amount to hide or shorten.
        if (bal == null) {
            Text(
                text = "-",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        } else {
            MaskedAmountText(
                amount = bal,
                masked = masked,
                compact = compact,
            )
        }
    }
}
