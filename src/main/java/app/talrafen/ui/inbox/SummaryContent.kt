package app.talrafen.ui.inbox

/** The finance list's month summary item: BinScreenLambda24 built with a FinanceViewModel (id 1). */
typealias SummaryContent = BinScreenLambda24
