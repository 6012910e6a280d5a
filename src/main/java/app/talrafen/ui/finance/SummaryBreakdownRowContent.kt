/*
 * Renders a breakdown row by passing label, value and color unchanged to
 * CompactInr.SummaryBreakdownRow.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun SummaryBreakdownRowContent(label: String, value: String, color: Color) {
    CompactInr.SummaryBreakdownRow(label, value, color)
}
