/*
 * Shows the summary breakdown under a divider: a received row in the credit color, a spent row in
 * the debit color, then the total transaction count. Amounts arrive as preformatted strings, while
 * the counts are put into string resources here. The AnimatedVisibilityScope receiver means it can
 * only be called from inside AnimatedVisibility content.
 */
package app.talrafen.ui.finance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.ui.theme.SemanticAmountColors

@Composable
fun AnimatedVisibilityScope.BreakdownContent(
    receivedCount: Int,
    receivedValue: String,
    colors: SemanticAmountColors,
    spentCount: Int,
    spentValue: String,
    txCount: Int,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // The 0.2 alpha turns the on-container color into a faint line, so the divider separates
        // the rows without competing with the figures.
        HorizontalDivider(color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.2f))
        Spacer(Modifier.height(8.dp))
        // Each count is filled into its label's format argument, and the value string is shown as
        // given.
        CompactInr.SummaryBreakdownRow(
            label = stringResource(R.string.finance_breakdown_received, receivedCount),
            value = receivedValue,
            color = colors.creditColor
        )
        CompactInr.SummaryBreakdownRow(
            label = stringResource(R.string.finance_breakdown_spent, spentCount),
            value = spentValue,
            color = colors.debitColor
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.finance_summary_tx_count, txCount),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
