/*
 * Composable wrapper that draws ExtractedValues for the categorization result it holds.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.Composable
import app.talrafen.domain.model.CategorizationResult

class RuleWizardScreenLambda33(private val result: CategorizationResult) {
    @Composable
    operator fun invoke() {
        ExtractedValues(result)
    }
}
