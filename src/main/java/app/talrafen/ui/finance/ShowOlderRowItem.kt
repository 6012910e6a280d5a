/*
 * Draws the show-older row for either stale credit cards or stale bank accounts. It passes the
 * chosen stale list's size, the expanded flag and the toggle to CompactInr.ShowOlderRow.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.reflect.KFunction0

class ShowOlderRowItem(
    private val state: FinanceUiState,
    private val expanded: Boolean,
    private val onToggle: KFunction0<Unit>,
    // 0 counts the stale credit cards, any other value the stale bank accounts
    private val section: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (section) {
            0 -> {
                // Bits 16 and 1 of changed are masked. Exactly 16 makes the first argument false,
                // which lets the composer skip to the group end; 0 or 17 makes it true and the row
                // is drawn.
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    CompactInr.ShowOlderRow(state.staleCreditCards.size, 0, composer, onToggle, expanded)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    CompactInr.ShowOlderRow(state.staleBankAccounts.size, 0, composer, onToggle, expanded)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
