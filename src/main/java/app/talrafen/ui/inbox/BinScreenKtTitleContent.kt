package app.talrafen.ui.inbox

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.talrafen.R
import app.talrafen.ui.rules.RuleWizardUiState

/** Top-bar titles, selected by [classId]; 6 and 10 title the rule wizard, which edits a rule when [state] holds one. */
class BinScreenKtTitleContent(
    private val state: MutableState<*>,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            else -> {
                val editing = (state.value as RuleWizardUiState).editingRuleId != null
                Text(stringResource(if (editing) R.string.rule_wizard_title_edit else R.string.rule_wizard_title))
            }
        }
    }
}
