package app.talrafen.ui.finance

/**
 * Display figures for a credit card.
 */
data class CardFigures(
    val availableLimit: Double?,
    val outstanding: Double?,
    val utilization: Float?,
    val level: UtilizationLevel,
)
