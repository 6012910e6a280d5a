package app.talrafen.ui.finance

/** A month's credit and debit totals, as the month rows and the totals card show them. */
typealias MonthlyTotals = MonthGroup
