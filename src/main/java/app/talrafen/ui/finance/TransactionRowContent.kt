/*
 * Exposes the transaction row as a top-level composable that only delegates.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composable
import app.talrafen.data.db.TransactionEntity

@Composable
fun TransactionRowContent(
    entity: TransactionEntity,
    selected: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
    onAction: suspend () -> String?,
    masked: Boolean,
    hidden: Boolean,
    onDismiss: (Long) -> Unit,
) {
    // Arguments are passed by position, so reordering parameters on either side silently mixes up
    // the Boolean flags.
    CompactInr.TransactionRow(entity, selected, expanded, onClick, onAction, masked, hidden, onDismiss)
}
