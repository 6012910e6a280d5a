/*
 * Draws an inbox item's title from item.display.name in titleMedium style. Ids 0 and 1 draw the
 * same single-line title, cut with an ellipsis. Every other id stacks the full name above the
 * item's timeLabel. invoke must be called from composable code.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Title content for an inbox item; [classId] selects the layout. */
class BinScreenKtLambda11(val item: InboxItem, val classId: Int) {
    @Composable
    operator fun invoke() {
        // Any id other than 0 or 1 takes the else branch.
        when (classId) {
            0 -> Text(
                item.display.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            1 -> Text(
                item.display.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            else -> Column {
                // This text has no maxLines, so a long name wraps instead of being cut.
                Text(item.display.name, style = MaterialTheme.typography.titleMedium)
                // The time label is drawn in the muted onSurfaceVariant color, below the name.
                Text(
                    item.timeLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
