package app.talrafen.ui.rules

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RuleWizardScreenOnBackEffect(
    private val needsFullResort: Boolean,
    private val onBack: () -> Unit,
    private val state: MutableState<RuleWizardUiState>,
) : suspend (CoroutineScope) -> Unit {

    // Leaves the wizard once the rule is saved, unless a full re-sort still has to run
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on each launch of the effect; nothing happens before the rule is saved.
        if (state.value.saved && !needsFullResort) onBack()
    }
}
