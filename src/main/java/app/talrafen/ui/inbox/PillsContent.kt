package app.talrafen.ui.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.FinanceUiState
import app.talrafen.ui.finance.FinanceViewModel

/**
 * The finance list's pill row item: the tabs in the state's pill order (all tabs while it has
 * none), each with its count, the selected one from [tabState]; a pick goes to the model's setTab.
 */
class PillsContent(
    private val model: FinanceViewModel,
    private val tabState: MutableState<FinanceTab>,
    private val uiState: MutableState<FinanceUiState>,
    val classId: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            val ui = uiState.value
            CompactInr.FinancePillRow(tabState.value, ui.pillCounts, ui.pillOrder.ifEmpty { FinanceTab.entries }, model::setTab, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
