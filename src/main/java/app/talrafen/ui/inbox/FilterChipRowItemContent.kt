package app.talrafen.ui.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.components.compose
import app.talrafen.ui.finance.FinanceTabPill

/**
 * A pill of a compiled pill row (BinScreenLambda5 ids 4 and 5): [kind] 0 draws the category pill
 * [CategoryPill] ([selection] the inbox's [InboxFilterState]), 1 the finance tab pill
 * [FinanceTabPill] ([selection] the selected [FinanceTab]). [counts] holds each pill's count.
 */
@Suppress("UNCHECKED_CAST")
class FilterChipRowItemContent(
    private val pills: List<*>,
    private val counts: Map<*, *>,
    private val selection: Any?,
    private val onSelect: Function1<Any?, Unit>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        when (kind) {
            0 -> CategoryPill(pills[index] as Category, selection as InboxFilterState, counts as Map<Category, Int>, onSelect)
            else -> FinanceTabPill(pills[index] as FinanceTab, selection as FinanceTab?, counts as Map<FinanceTab, Int>, onSelect)
        }
    }
}
