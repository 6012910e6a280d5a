/*
 * Draws the tappable body of a monthly summary card. It shows a header row with an expand or
 * collapse chevron, then the month amount or a masking placeholder, then a reveal button. Below
 * that it shows either a one-line coloured breakdown when collapsed or an animated inner breakdown
 * when expanded. All state arrives as constructor values and the class holds no state of its own.
 * Taps only call onClick and onReveal, so the display changes only when it is rebuilt with new
 * flags.
 */
package app.talrafen.ui.finance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.ui.components.AmountKind
import app.talrafen.ui.components.AmountText
import app.talrafen.ui.components.BalanceRevealCardButton
import app.talrafen.ui.components.RevealButtonState
import app.talrafen.ui.theme.SemanticAmountColors

/**
 * label names the tap action for accessibility and description becomes the card's content
 * description. index, firstCount and secondCount are only forwarded to FinanceScreenInnerContent.
 */
internal class FinanceScreenCardContent(
    private val label: String,
    private val onClick: () -> Unit,
    private val description: String,
    private val masked: Boolean,
    private val amount: Double,
    private val revealable: Boolean,
    private val revealed: Boolean,
    private val onReveal: () -> Unit,
    private val expanded: Boolean,
    private val firstLabel: String,
    private val secondLabel: String,
    private val colors: SemanticAmountColors,
    private val index: Int,
    private val firstCount: Int,
    private val secondCount: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        // Padding is applied after clickable and semantics, so the padded area is part of the tap
        // target. heightIn keeps that target at least 48dp tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable(
                    onClickLabel = label,
                    onClick = onClick
                )
                .semantics(mergeDescendants = false) {
                    // With mergeDescendants false, child texts keep their own semantics nodes
                    // while this node carries the supplied description.
                    contentDescription = description
                }
                .padding(20.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the title take the spare width, which pushes the chevron to the
                // row's end.
                Text(
                    text = stringResource(R.string.finance_this_month),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )

                // The chevron is decorative, with a null content description. It shows ExpandLess
                // while expanded and ExpandMore while collapsed.
                Icon(
                    imageVector = if (expanded) {
                        Icons.Rounded.ExpandLess
                    } else {
                        Icons.Rounded.ExpandMore
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }

            // When masked, a fixed placeholder string replaces the amount, so neither the value
            // nor its sign reaches the screen.
            if (masked) {
                Text(
                    text = "\u20b9\u00a0\u2022\u2022\u2022\u2022\u2022\u2022",
                    style = MaterialTheme.typography.displaySmall,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            } else {
                // The sign picks the kind: -250.0 renders as DEBIT, while 0.0 and any positive
                // amount render as CREDIT.
                AmountText(
                    amountInr = amount,
                    kind = if (amount < 0.0) AmountKind.DEBIT else AmountKind.CREDIT,
                    style = MaterialTheme.typography.displaySmall
                )
            }

            // Check order matters here. A card that is not revealable gets NONE even if revealed
            // is true. Otherwise revealed gives SHOW_HIDE and unrevealed gives SHOW_REVEAL. This
            // is independent of masked.
            BalanceRevealCardButton(
                state = when {
                    !revealable -> RevealButtonState.NONE

                    revealed -> RevealButtonState.SHOW_HIDE

                    else -> RevealButtonState.SHOW_REVEAL
                },
                onClick = onReveal
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            // The collapsed summary line and the AnimatedVisibility below both key off expanded,
            // so the inner breakdown takes this line's place once the card opens.
            if (!expanded) {
                val summary = stringResource(
                    R.string.finance_month_breakdown,
                    firstLabel,
                    secondLabel
                )

                Text(
                    text = buildAnnotatedString {
                        append(text = summary)

                        // The first label is searched from the start and the second from the end,
                        // so identical labels still get separate colours. For example, with labels
                        // "10" and "10" in "10 in, 10 out", index 0 gets the credit colour and
                        // index 7 gets the debit colour. A label missing from the formatted text
                        // gives -1, and takeIf then skips its style.
                        summary.indexOf(string = firstLabel)
                            .takeIf { index -> index >= 0 }
                            ?.let { start ->
                                addStyle(
                                    style = SpanStyle(color = colors.creditColor),
                                    start = start,
                                    end = start + firstLabel.length
                                )
                            }

                        summary.lastIndexOf(string = secondLabel)
                            .takeIf { index -> index >= 0 }
                            ?.let { start ->
                                addStyle(
                                    style = SpanStyle(color = colors.debitColor),
                                    start = start,
                                    end = start + secondLabel.length
                                )
                            }
                    },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }

            // As expanded flips, the inner breakdown animates in or out. It is built from index,
            // both labels, the colours and both counts.
            AnimatedVisibility(
                visible = expanded,
                content = FinanceScreenInnerContent(
                    index,
                    firstLabel,
                    colors,
                    firstCount,
                    secondLabel,
                    secondCount
                )
            )
        }
    }
}
