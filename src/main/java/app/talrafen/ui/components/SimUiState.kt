package app.talrafen.ui.components

/** UI state of a SIM: visibility, slot, number of SIMs, operator name and icon tint. */
data class SimUiState(
    val visible: Boolean = false,
    val slot: Int = 0,
    val simCount: Int = 0,
    val operatorName: String = "",
    /** Optional tint for the SIM icon. */
    val iconTint: Int? = null,
) {
    /** ` - ` followed by the operator name, or empty when the operator name is blank. */
    val nameSuffix: String
        get() = if (operatorName.isBlank()) "" else " - $operatorName"
}
