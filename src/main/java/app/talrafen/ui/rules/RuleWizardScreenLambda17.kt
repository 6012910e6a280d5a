/*
 * Wraps a title, subtitle and content lambda so that invoking it renders them together through
 * StepCard.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.Composable

internal class RuleWizardScreenLambda17(
    private val title: String,
    private val subtitle: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        StepCard(title, subtitle, content)
    }
}
