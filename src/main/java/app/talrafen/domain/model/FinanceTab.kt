package app.talrafen.domain.model

/** The pills of the finance screen, in default order. */
enum class FinanceTab { ACCOUNTS, CARDS, LATEST, RECHARGES }
