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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * cards with their long-quiet ones behind a show-older row, or transactions thirty at a time),
 * drawn by the compiled screen body (the FinanceScreenContent class, its list FinanceLazyColumnContent)
 * over the screen's values as states.
 */
@Suppress("UNCHECKED_CAST")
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
    val onOpenAccountSource = remember(vm, onOpenTransactionSource) {
        { a: AccountEntity ->
            scope.launch {
                val newest = vm.financeRepository.getAccountTransactions(a.accountNumber, a.bankName, 1).first().firstOrNull()
                onOpenTransactionSource(newest?.rawSmsId ?: -1L)
            }
            Unit
        }
    }
    val accountsCollapsed = remember { mutableStateOf(false) }
    FinanceScreenContent(
        rememberUpdatedState(ui) as MutableState<FinanceUiState>, rememberUpdatedState(expanded) as MutableState<*>,
        rememberUpdatedState(tab) as MutableState<*>, accountsCollapsed, rememberUpdatedState(showOlderAcct) as MutableState<*>,
        rememberUpdatedState(showOlderCards) as MutableState<*>, expandedTransactionId, vm, onToggleReveal,
        onOpenAccountSource as (Any?) -> Any?, onOpenRechargeSource as (Any?) -> Any?, onOpenAccount as (Any?, Any?) -> Any?,
    ).invoke(padding, currentComposer, 0)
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
