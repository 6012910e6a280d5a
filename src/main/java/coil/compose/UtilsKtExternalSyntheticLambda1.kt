package coil.compose

import app.talrafen.ui.rules.RuleWizardUiState

/**
 * Rule-wizard state updates R8 merged under this library name, selected by [kind]: 18 sets the
 * sub-category to [first] (null for none).
 */
class UtilsKtExternalSyntheticLambda1(
    private val first: Any?,
    private val kind: Int,
) : (RuleWizardUiState) -> RuleWizardUiState {
    override fun invoke(state: RuleWizardUiState): RuleWizardUiState =
        when (kind) {
            else -> state.copy(subCategory = first as String?)
        }
}
