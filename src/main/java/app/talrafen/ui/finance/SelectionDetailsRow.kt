/*
 * Lays out one month's totals as a single row and runs the composable body through the
 * composer-level entry that takes a Composer and a changed mask.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.talrafen.ui.components.compose

/** A month's name, credits and debits in one row. */
fun SelectionDetailsRow(totals: MonthlyTotals, composer: Composer, changed: Int) = composer.compose {
    // SpaceBetween puts the month at the start and the debit at the end, with the credit between
    // them.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(MONTH_FORMAT.format(totals.month), style = MaterialTheme.typography.labelLarge)
        // Credits always get a plus sign and the primary color, and debits a minus sign and the
        // error color; a credit of 80.5 reads "+₹80.50".
        Text(signedRupees(totals.credits, true), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
        Text(signedRupees(totals.debits, false), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.error)
    }
}
