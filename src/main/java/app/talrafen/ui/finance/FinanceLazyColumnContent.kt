/*
 * Builds the rows of the finance screen's lazy list from Compose states and the view model. Each
 * call first emits a summary row and a pills row. It then reads the selected tab and emits only
 * that tab's section: bank accounts, credit cards, latest transactions or recharges. Row contents
 * are objects that receive the current state snapshot and callbacks. Toggles either flip a local
 * state directly or go to a model function.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.inbox.ItemKeyLambda
import app.talrafen.ui.inbox.PillsContent
import app.talrafen.ui.inbox.SummaryContent
import app.talrafen.ui.rules.`RulesScreenKt$$ExternalSyntheticLambda5`
import r8.androidx.compose.foundation.lazy.item

/**
 * Serves as the content lambda of a lazy list: it holds the states and callbacks, and invoke fills
 * the given LazyListScope.
 */
class FinanceLazyColumnContent(
    private val uiState: MutableState<FinanceUiState>,
    private val summaryState: MutableState<*>,
    private val tabState: MutableState<FinanceTab>,
    private val accountsCollapsedState: MutableState<Boolean>,
    private val showOlderAccountsState: MutableState<Boolean>,
    private val showOlderCardsState: MutableState<Boolean>,
    private val rechargeIdState: MutableState<Long?>,
    private val model: FinanceViewModel,
    private val onSummaryClick: () -> Unit,
    private val onItemSelect: Function1<*, *>,
    private val onRechargeSelect: Function1<*, *>,
    private val onItemAction: Function2<*, *, *>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Summary and pills come first on every tab and have fixed keys, so they keep their
        // identity when the tab changes.
        scope.item(key = "summary", content = composableLambdaInstance(1244210426, true, SummaryContent(model, onSummaryClick, uiState, summaryState)))
        scope.item(key = "pills", content = composableLambdaInstance(-2097513373, true, PillsContent(model, tabState, uiState, 2)))
        // The tab is read once, and every row after this point comes from the single branch it
        // selects.
        val tab = tabState.value
        // Shared placeholder for a section without entries
        val emptySection = CompactInr.emptySectionContent
        // Every branch uses the key section_empty for its placeholder. Lazy list keys must be
        // unique, and this still holds because only one branch runs per call.
        when (tab) {
            FinanceTab.ACCOUNTS -> {
                val acct = uiState.value
                val accountsCollapsed = accountsCollapsedState.value
                val showOlder = showOlderAccountsState.value
                val onToggleOlder = model::toggleShowOlderAccounts
                // The collapse flag is flipped here in the local state, while the show-older
                // toggle goes through the model.
                val onToggleCollapsed = { accountsCollapsedState.value = !accountsCollapsedState.value }
                // The placeholder appears only when both lists are empty. If there are no current
                // accounts but some stale ones, the header and the show-older row still appear.
                if (acct.bankAccounts.isEmpty() && acct.staleBankAccounts.isEmpty()) {
                    scope.item(key = "section_empty", content = emptySection)
                } else {
                    // The header gets the expanded flag, the inverse of accountsCollapsed.
                    scope.item(key = "accounts_header", content = composableLambdaInstance(1065497845, true, AccountsHeaderContent(!accountsCollapsed, onToggleCollapsed)))
                    // Collapsing hides both current and stale accounts, including the show-older
                    // row.
                    if (!accountsCollapsed) {
                        scope.items(acct.bankAccounts, key = ItemKeyLambda(4)) { item ->
                            AccountItemContent(item = item, state = acct, onAction = onItemAction, onSelect = onItemSelect)
                        }
                        // The show-older row appears only when stale accounts exist, and their
                        // rows follow it only while it is expanded.
                        if (acct.staleBankAccounts.isNotEmpty()) {
                            scope.item(key = "accounts_show_older", content = composableLambdaInstance(2086173602, true, ShowOlderRowItem(acct, showOlder, onToggleOlder, 1)))
                            if (showOlder) {
                                scope.items(acct.staleBankAccounts, key = ItemKeyLambda(5)) { item ->
                                    AccountItemContent(item = item, state = acct, onAction = onItemAction, onSelect = onItemSelect)
                                }
                            }
                        }
                    }
                }
            }
            FinanceTab.CARDS -> {
                val acct = uiState.value
                val showOlder = showOlderCardsState.value
                val onToggle = model::toggleShowOlderCards
                if (acct.creditCards.isEmpty() && acct.staleCreditCards.isEmpty()) {
                    scope.item(key = "section_empty", content = emptySection)
                } else {
                    // The alert row appears only when at least one card is above the safe limit.
                    // Unlike accounts, cards have no collapse toggle.
                    if (acct.cardsAboveSafeLimit > 0) {
                        scope.item(key = "cards_alert", content = composableLambdaInstance(-1602545767, true, CardsAlertContent(acct, 0)))
                    }
                    scope.items(acct.creditCards, key = ItemKeyLambda(1)) { item ->
                        AccountItemContent(item = item, state = acct, onAction = onItemAction, onSelect = onItemSelect)
                    }
                    if (acct.staleCreditCards.isNotEmpty()) {
                        scope.item(key = "cards_show_older", content = composableLambdaInstance(2030832056, true, ShowOlderRowItem(acct, showOlder, onToggle, 0)))
                        if (showOlder) {
                            scope.items(acct.staleCreditCards, key = ItemKeyLambda(2)) { item ->
                                AccountItemContent(item = item, state = acct, onAction = onItemAction, onSelect = onItemSelect)
                            }
                        }
                    }
                }
            }
            FinanceTab.LATEST -> {
                val acct = uiState.value
                val rechargeId = rechargeIdState.value
                // Tapping the expanded transaction collapses it, and tapping another one expands
                // that one instead. With 42 expanded, a tap on 42 sets null and a tap on 7 sets 7.
                val onRechargeToggle = fun(txnId: Long?) {
                    rechargeIdState.value = if (rechargeIdState.value == txnId) null else txnId
                }
                val smsBodyFor = model::smsBodyFor
                val loadMoreTxns = model::loadMore
                // The load-more row is added only after a non-empty list, so an empty tab shows
                // the placeholder alone.
                if (acct.latestTransactions.isEmpty()) {
                    scope.item(key = "section_empty", content = emptySection)
                } else {
                    scope.items(acct.latestTransactions, key = ItemKeyLambda(6)) { txn ->
                        RechargeItemContent(txn = txn, state = acct, expandedRechargeId = rechargeId, onToggle = onRechargeToggle, getSmsBody = smsBodyFor, onSelect = onRechargeSelect)
                    }
                    scope.item(key = "tx_load_more", content = composableLambdaInstance(1909233828, true, `RulesScreenKt$$ExternalSyntheticLambda5`(acct, 4, loadMoreTxns)))
                }
            }
            FinanceTab.RECHARGES -> {
                val acct = uiState.value
                val rechargeId = rechargeIdState.value
                // The latest and recharges tabs share rechargeIdState, so an expanded id stays set
                // when switching between them.
                val onRechargeToggle = fun(txnId: Long?) {
                    rechargeIdState.value = if (rechargeIdState.value == txnId) null else txnId
                }
                val smsBodyFor = model::smsBodyFor
                // Recharges get no load-more row, unlike the latest tab.
                if (acct.rechargeTransactions.isEmpty()) {
                    scope.item(key = "section_empty", content = emptySection)
                } else {
                    scope.items(acct.rechargeTransactions, key = ItemKeyLambda(3)) { txn ->
                        RechargeItemContent(txn = txn, state = acct, expandedRechargeId = rechargeId, onToggle = onRechargeToggle, getSmsBody = smsBodyFor, onSelect = onRechargeSelect)
                    }
                }
            }
        }
    }
}
