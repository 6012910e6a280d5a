package app.talrafen.ui.rules

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Toggle callback for a rule row: switches [rule] on or off on the view
 * model's IO dispatcher.
 */
internal class RuleEnabledToggle(
    private val viewModel: RulesViewModel,
    private val rule: RuleItem,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // This runs in viewModelScope, so the write outlives the row but stops when the view model
        // is cleared.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.setEnabledBlock(rule, enabled)
        }
    }
}
