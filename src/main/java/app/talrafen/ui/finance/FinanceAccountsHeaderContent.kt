package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.talrafen.R

// Header row of the accounts section in the finance list.
internal class FinanceAccountsHeaderContent(
    private val expanded: Boolean,
    private val onToggle: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Expansion state and toggling come from the caller.
        CompactInr.SectionHeader(
            stringResource(R.string.finance_accounts),
            expanded,
            onToggle
        )
    }
}

/** The name the finance list builder gives the accounts header item. */
internal typealias AccountsHeaderContent = FinanceAccountsHeaderContent
