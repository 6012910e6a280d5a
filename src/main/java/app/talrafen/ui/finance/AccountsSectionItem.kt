package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.talrafen.data.db.AccountEntity

// One bank account card per entry; click thunks are remembered per callback and account.
internal fun LazyListScope.accountItems(
    accounts: List<AccountEntity>,
    state: FinanceUiState,
    onOpenAccount: (String, String) -> Unit,
    onOpenSource: (AccountEntity) -> Unit,
) {
    // No key is given, so each item is identified by its position in the list.
    items(accounts) { account ->
        AccountItemContent(account, state, onOpenAccount, onOpenSource)
    }
}

// One credit card card per entry; click thunks are remembered per callback and card.
internal fun LazyListScope.creditCardItems(
    cards: List<CreditCardItem>,
    state: FinanceUiState,
    onOpenAccount: (String, String) -> Unit,
    onOpenSource: (AccountEntity) -> Unit,
) {
    items(cards) { card ->
        AccountItemContent(card, state, onOpenAccount, onOpenSource)
    }
}

// One bank account card; the list builders hand the open and source callbacks untyped.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AccountItemContent(item: AccountEntity, state: FinanceUiState, onAction: Function2<*, *, *>, onSelect: Function1<*, *>) {
    val onOpenAccount = onAction as (String, String) -> Unit
    val onOpenSource = onSelect as (AccountEntity) -> Unit
    val account = item
    val openAccount = remember(onOpenAccount, account) { accountOpenAction(onOpenAccount, account) }
    // The thunk is rebuilt only when the callback or the account changes, so recompositions
    // hand the card the same instance.
    val openSource = remember(onOpenSource, account) { accountSourceAction(onOpenSource, account) }
    // The arguments are positional, so they must follow the card's declared parameter order.
    CompactInr.BankAccountCard(
        account,
        state.showRichAvatars,
        state.balanceGated,
        state.balancesRevealed,
        openAccount,
        openSource,
    )
}

// One credit card card, as [AccountItemContent] for a bank account.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AccountItemContent(item: CreditCardItem, state: FinanceUiState, onAction: Function2<*, *, *>, onSelect: Function1<*, *>) {
    val onOpenAccount = onAction as (String, String) -> Unit
    val onOpenSource = onSelect as (AccountEntity) -> Unit
    val card = item
    val openAccount = remember(onOpenAccount, card) { creditCardOpenAction(onOpenAccount, card) }
    val openSource = remember(onOpenSource, card) { creditCardSourceAction(onOpenSource, card) }
    // The arguments are positional, so they must follow the card's declared parameter order.
    CompactInr.CreditCardCard(
        card,
        state.showRichAvatars,
        state.balanceGated,
        state.balancesRevealed,
        openAccount,
        openSource,
    )
}
