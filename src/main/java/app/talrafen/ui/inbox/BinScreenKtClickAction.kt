package app.talrafen.ui.inbox

import app.talrafen.ui.rules.RuleWizardUiState
import app.talrafen.ui.rules.RuleWizardViewModel

/** Chip click actions bound to their arguments, selected by [classId]; 12 picks the wizard's sub-category [value]. */
class BinScreenKtClickAction(
    private val model: RuleWizardViewModel,
    private val state: RuleWizardUiState,
    private val value: String,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // A second tap on the chosen sub-category clears it.
            else -> model.update { it.copy(subCategory = if (state.subCategory == value) null else value) }
        }
    }
}
