package app.talrafen.ui.finance

import androidx.compose.runtime.MutableState
import app.talrafen.domain.model.FinanceTab

/**
 * The finance screen's list builder under its compiled name: [FinanceLazyColumnContent] over the
 * screen's states (tab, accounts collapsed, show-older accounts and cards, expanded transaction id).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun FinanceScreenLambda1(
    uiState: MutableState<FinanceUiState>,
    summaryState: MutableState<*>,
    tabState: MutableState<*>,
    accountsCollapsedState: MutableState<*>,
    showOlderAccountsState: MutableState<*>,
    showOlderCardsState: MutableState<*>,
    rechargeIdState: MutableState<*>,
    model: FinanceViewModel,
    onSummaryClick: () -> Unit,
    onItemSelect: Function1<*, *>,
    onRechargeSelect: Function1<*, *>,
    onItemAction: Function2<*, *, *>,
) = FinanceLazyColumnContent(
    uiState, summaryState, tabState as MutableState<FinanceTab>, accountsCollapsedState as MutableState<Boolean>,
    showOlderAccountsState as MutableState<Boolean>, showOlderCardsState as MutableState<Boolean>,
    rechargeIdState as MutableState<Long?>, model, onSummaryClick, onItemSelect, onRechargeSelect, onItemAction)
