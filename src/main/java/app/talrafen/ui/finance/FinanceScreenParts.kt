package app.talrafen.ui.finance

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R
import app.talrafen.ui.alerts.AlertsScreenLambda25
import app.talrafen.ui.inbox.BinScreenLambda24
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.TransactionType
import app.talrafen.ui.common.RelativeTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The reveal button's action: conceals when [revealed], else asks the screen lock and reveals on a
 * successful authentication ([BalanceRevealUnlock]).
 */
fun toggleBalanceReveal(
    revealed: Boolean,
    onConceal: () -> Unit,
    context: Context,
    title: String,
    subtitle: String,
    decision: MutableState<UnlockDecision?>,
    onReveal: () -> Unit,
) = BalanceRevealUnlock(revealed, onConceal, context, title, subtitle, decision, onReveal).invoke()

@Composable
fun AuthUnavailableConfirmButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss, content = ComposableSingletons.BalanceRevealKt.lambda_5)
}

@Composable
fun AuthUnavailableTitle() = ComposableSingletons.BalanceRevealKt.lambda_6()

@Composable
fun AuthUnavailableText() = ComposableSingletons.BalanceRevealKt.lambda_7()

/** Opens the security settings so the user can set a screen lock, then closes the dialog. */
@Composable
fun NoScreenLockConfirmButton(context: Context, onDismiss: () -> Unit) {
    TextButton(onClick = { BalanceRevealAction(onDismiss, context, 0).invoke() }, content = ComposableSingletons.BalanceRevealKt.lambda_1)
}

@Composable
fun NoScreenLockDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss, content = ComposableSingletons.BalanceRevealKt.lambda_2)
}

@Composable
fun NoScreenLockTitle() = ComposableSingletons.BalanceRevealKt.lambda_3()

@Composable
fun NoScreenLockText() = ComposableSingletons.BalanceRevealKt.lambda_4()

@Composable
fun SectionHeaderToggleIcon(showAll: Boolean) {
    Icon(
        if (showAll) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = stringResource(if (showAll) R.string.finance_collapse_section else R.string.finance_expand_section))
}

@Composable
fun SetRechargeButtonLabel() = Text(stringResource(R.string.finance_recharges))

@Composable
fun OpenMessageButtonLabel() = Text(stringResource(R.string.account_open_message))

/** The merchant, else the bank. */
@Composable
fun TransactionHeadline(tx: TransactionEntity) =
    Text(tx.merchantName?.takeIf { it.isNotBlank() } ?: tx.bankName.ifBlank { stringResource(R.string.finance_unknown_bank) }, maxLines = 1)

/** The account and when the money moved. */
@Composable
fun TransactionSupporting(tx: TransactionEntity) =
    Text(listOfNotNull(maskedAccountLabel(tx.accountNumber), RelativeTime.format(tx.timestamp)).joinToString(" · "), maxLines = 1)

/** The bank's initial, shown only where the row is told to ([selected]). */
@Composable
fun TransactionLeading(tx: TransactionEntity, selected: Boolean) {
    if (selected) Text(tx.bankName.take(1).uppercase(), style = MaterialTheme.typography.titleMedium)
}

/** Credits in the credit colour with a plus, debits with a minus. */
@Composable
fun TransactionTrailing(tx: TransactionEntity) {
    val credit = tx.type == TransactionType.CREDIT
    Text(
        (if (credit) "+" else "−") + rupees(tx.amount),
        style = MaterialTheme.typography.titleMedium,
        color = if (credit) amountColors().creditColor else amountColors().debitColor)
}

/**
 * The callers hand showRichAvatars, balanceGated and balancesRevealed as [compact], [revealed] and
 * [hasHiddenBalance] (AccountsSectionItem.kt): rich avatars light the sender avatar, and the balance is
 * masked while gated and not revealed.
 */
@Composable
fun BankAccountCardContent(onEdit: () -> Unit, onClick: () -> Unit, acct: AccountEntity, compact: Boolean, revealed: Boolean, hasHiddenBalance: Boolean) {
    Column { AccountCardContent(onEdit, onClick, acct, compact, revealed && !hasHiddenBalance, false) }
}

/** The card as an account card (masked as [BankAccountCardContent]), then its limit use when known. */
@Composable
fun CreditCardCardContent(
    onEdit: () -> Unit,
    onClick: () -> Unit,
    f: CardFigures,
    item: CreditCardItem,
    compact: Boolean,
    revealed: Boolean,
    hasHiddenBalance: Boolean,
    accent: androidx.compose.ui.graphics.Color,
) {
    Column {
        AccountCardContent(onEdit, onClick, item.account, compact, revealed && !hasHiddenBalance, false)
        AnimatedVisibility(visible = f.utilization != null, modifier = Modifier.padding(horizontal = 16.dp)) { UtilizationContent(f, accent) }
    }
}

@Composable
fun FinanceTopBar(scroll: TopAppBarScrollBehavior, onSearch: () -> Unit, onSettings: () -> Unit) {
    AlertsScreenLambda25(scroll, onSearch, onSettings, 1).invoke(currentComposer, 0)
}

/**
 * The finance list: the month summary, the pills, then the picked tab's section (accounts and
 * cards with their long-quiet ones behind a show-older row, or transactions thirty at a time).
 */
@Composable
fun FinanceScreenContent(
    padding: PaddingValues,
    ui: FinanceUiState,
    expanded: Boolean,
    tab: FinanceTab,
    searchText: String,
    showOlderAcct: Boolean,
    showOlderCards: Boolean,
    expandedTransactionId: MutableState<Long?>,
    vm: FinanceViewModel,
    onToggleReveal: () -> Unit,
    onOpenRechargeSource: (Long) -> Unit,
    onOpenTransactionSource: (Long) -> Unit,
    onOpenAccount: (String, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // An account's source is the message of its newest transaction; none shows the deleted note.
    val onOpenAccountSource = { a: AccountEntity ->
        scope.launch {
            val newest = vm.financeRepository.getAccountTransactions(a.accountNumber, a.bankName, 1).first().firstOrNull()
            onOpenTransactionSource(newest?.rawSmsId ?: -1L)
        }
        Unit
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item(key = "summary") {
            // SummaryContent (BinScreenLambda24 id 1) hands MonthSummaryCard the net as the headline,
            // credits and debits with their counts in the breakdown, from the states of ui and expanded.
            BinScreenLambda24(vm, onToggleReveal, rememberUpdatedState(ui) as MutableState<*>, rememberUpdatedState(expanded) as MutableState<*>)
                .invoke(this, currentComposer, 0)
        }
        item(key = "pills") { FinancePillRow(tab, ui.pillCounts, ui.pillOrder.ifEmpty { FinanceTab.entries }, vm::setTab) }
        val emptySection = ComposableSingletons.FinanceScreenKt.lambda_2
        when (tab) {
            FinanceTab.ACCOUNTS ->
                if (ui.bankAccounts.isEmpty() && ui.staleBankAccounts.isEmpty()) item(key = "section_empty", content = emptySection)
                else {
                    accountItems(ui.bankAccounts, ui, onOpenAccount, onOpenAccountSource)
                    if (ui.staleBankAccounts.isNotEmpty()) {
                        item(key = "accounts_show_older") { ShowOlderRow(ui.staleBankAccounts.size, showOlderAcct, vm::toggleShowOlderAccounts) }
                        if (showOlderAcct) accountItems(ui.staleBankAccounts, ui, onOpenAccount, onOpenAccountSource)
                    }
                }
            FinanceTab.CARDS ->
                if (ui.creditCards.isEmpty() && ui.staleCreditCards.isEmpty()) item(key = "section_empty", content = emptySection)
                else {
                    // The high-usage alert shows only for a positive count.
                    if (ui.cardsAboveSafeLimit > 0) item(key = "cards_alert") { FinanceScreenCardItems(ui, 0).invoke(this, currentComposer, 0) }
                    creditCardItems(ui.creditCards, ui, onOpenAccount, onOpenAccountSource)
                    if (ui.staleCreditCards.isNotEmpty()) {
                        item(key = "cards_show_older") { ShowOlderRow(ui.staleCreditCards.size, showOlderCards, vm::toggleShowOlderCards) }
                        if (showOlderCards) creditCardItems(ui.staleCreditCards, ui, onOpenAccount, onOpenAccountSource)
                    }
                }
            FinanceTab.LATEST, FinanceTab.RECHARGES -> {
                val rows = if (tab == FinanceTab.LATEST) ui.latestTransactions else ui.rechargeTransactions
                val onOpen = if (tab == FinanceTab.LATEST) onOpenTransactionSource else onOpenRechargeSource
                if (rows.isEmpty()) item(key = "section_empty", content = emptySection)
                else {
                    // At most one row is expanded; tapping it again collapses it.
                    items(rows, key = { "tx_" + it.id }) { tx ->
                        TransactionRowContent(
                            tx, ui.showRichAvatars, expandedTransactionId.value == tx.id,
                            { expandedTransactionId.value = if (expandedTransactionId.value == tx.id) null else tx.id },
                            { vm.smsBodyFor(tx) }, ui.balanceGated, ui.balancesRevealed, onOpen)
                    }
                    if (tab == FinanceTab.LATEST) item(key = "tx_load_more") { LoadMoreRow(ui.hasMoreTransactions, ui.isLoadingMore, vm::loadMore) }
                }
            }
        }
    }
}

/** The month card's breakdown, shown while the card is expanded. */
fun FinanceScreenInnerContent(
    receivedCount: Int,
    receivedValue: String,
    colors: app.talrafen.ui.theme.SemanticAmountColors,
    spentCount: Int,
    spentValue: String,
    txCount: Int,
): @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
    BreakdownContent(receivedCount, receivedValue, colors, spentCount, spentValue, txCount)
}
