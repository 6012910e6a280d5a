package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import app.talrafen.R
import app.talrafen.ui.components.compose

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

/**
 * The accounts header item in the compiled form the finance list builder wraps in a composable
 * lambda (LazyItemScope, composer, changed flags), drawing [FinanceAccountsHeaderContent].
 */
internal class AccountsHeaderContent(private val expanded: Boolean, private val onToggle: () -> Unit) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        composer.compose { FinanceAccountsHeaderContent(expanded, onToggle)(scope) }
}
