package app.talrafen.ui.rules

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click callback for a rule row. [kind] 0 deletes the user rule; any other
 * value opens the rule's detail. Both run on the view model's IO dispatcher.
 */
internal class RuleAction(
    private val viewModel: RulesViewModel,
    private val rule: RuleItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // FilterRow passes 0 (delete) and AttachmentScan passes 1 (detail).
        when (kind) {
            0 -> {
                // The id is read before launching, so the coroutine captures only the id and not
                // the row item.
                val id = rule.id
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.deleteUserRuleBlock(id)
                }
            }

            else -> {
                val id = rule.id
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.showDetailBlock(id)
                }
            }
        }
    }
}
