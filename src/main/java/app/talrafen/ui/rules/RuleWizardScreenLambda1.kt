/*
 * Maps an integer step kind to the composable that renders that wizard step, passing the same
 * state and model to each one; kinds 0 to 6 pick specific steps and any other value renders
 * SaveStep.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.Composable

internal class RuleWizardScreenLambda1(
    private val state: RuleWizardUiState,
    private val model: RuleWizardViewModel,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        when (kind) {
            0 -> ConditionsStep(state, model)
            1 -> SourceMessageStep(state, model)
            2 -> CategoryStep(state, model)
            3 -> HighlightedMessage(state, model)
            4 -> SampleMessageStep(state, model)
            5 -> TestStep(state, model)
            6 -> ExtractionStep(state, model)
            else -> SaveStep(state, model)
        }
    }
}
