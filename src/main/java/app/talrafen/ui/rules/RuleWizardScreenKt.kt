/*
 * Forwards each wizard step, and the field selector, from a composer-and-flags signature to the
 * two-argument composable of the same name by running it inside composer.compose. The changed
 * flags are accepted but are not passed on. FieldSelector is the only forwarder that adapts an
 * argument: it casts the untyped Function1 before calling FieldSelectorContent.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.Composer
import app.talrafen.ui.components.compose

/** The wizard's steps as compiled callers reach them: each takes the composer and its changed flags. */
object RuleWizardScreenKt {
    /**
     * JvmStatic lets callers reach these as static methods on the object's class. The fully
     * qualified name inside names the top-level composable explicitly, not this member.
     */
    @JvmStatic
    fun SampleMessageStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.SampleMessageStep(state, model) }

    /**
     * Like every forwarder here, it passes state and model through unchanged.
     */
    @JvmStatic
    fun SourceMessageStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.SourceMessageStep(state, model) }

    @JvmStatic
    fun CategoryStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.CategoryStep(state, model) }

    @JvmStatic
    fun ExtractionStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.ExtractionStep(state, model) }

    @JvmStatic
    fun ConditionsStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.ConditionsStep(state, model) }

    @JvmStatic
    fun TestStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.TestStep(state, model) }

    @JvmStatic
    fun SaveStep(state: RuleWizardUiState, model: RuleWizardViewModel, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.rules.SaveStep(state, model) }

    /**
     * The cast gives the callback the (String) -> Unit type that FieldSelectorContent calls with
     * the picked field name.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FieldSelector(field: String, onFieldSelected: Function1<*, *>, composer: Composer, changed: Int) =
        composer.compose { FieldSelectorContent(field, onFieldSelected as (String) -> Unit) }
}
