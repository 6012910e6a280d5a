/*
 * Holds one calendar month's transactions together with their credit and debit totals.
 */
package app.talrafen.ui.finance

import app.talrafen.data.db.TransactionEntity
import java.time.YearMonth

data class MonthGroup(
    val month: YearMonth,
    val credits: Double,
    val debits: Double,
    val transactions: List<TransactionEntity>,
)
