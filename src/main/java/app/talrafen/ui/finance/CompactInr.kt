/*
 * Builds the Compose pieces of a finance screen: the scaffold, account and credit-card cards, tab
 * pills, a month summary card, expandable transaction rows, two unlock dialogs and small
 * formatting helpers. FinanceScreen collects the view model's state flows, builds stable callbacks
 * and passes them, with that state, down to FinanceScreenContent. One privacy rule recurs: in
 * compact mode, amounts are masked until balances are revealed. A locally held unlock decision
 * picks which dialog, if any, appears when revealing fails. Transaction details load their message
 * text lazily, once per transaction id.
 */
package app.talrafen.ui.finance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.inbox.BinScreenLambda5
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Both a tap outside and the confirm button call onDismiss; FinanceScreen shows this dialog for
 * UnlockDecision.UNAVAILABLE and clears the decision in that callback.
 */
@Composable
fun AuthUnavailableDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AuthUnavailableConfirmButton(onDismiss) },
        title = { AuthUnavailableTitle() },
        text = { AuthUnavailableText() })
}

/**
 * Only a full-width elevated frame; the account, the masking flags and both callbacks go unchanged
 * to BankAccountCardContent.
 */
@Composable
fun BankAccountCard(
    acct: AccountEntity,
    compact: Boolean,
    revealed: Boolean,
    hasHiddenBalance: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        BankAccountCardContent(onEdit, onClick, acct, compact, revealed, hasHiddenBalance)
    }
}

@Composable
fun CreditCardCard(
    item: CreditCardItem,
    compact: Boolean,
    revealed: Boolean,
    hasHiddenBalance: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit) {
    // The utilization figures drive the accent colour here and are also passed to the content with
    // the item.
    val f = item.figures
    // Exhaustive when, so a new UtilizationLevel value will not compile until it has a colour.
    val accent =
        when (f.level) {
            UtilizationLevel.NORMAL -> MaterialTheme.colorScheme.primary
            UtilizationLevel.WARNING -> MaterialTheme.colorScheme.tertiary
            UtilizationLevel.DANGER -> MaterialTheme.colorScheme.error
        }
    // The computed accent goes to the content, so the utilization level shows there as a theme
    // colour rather than as a fixed value.
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        CreditCardCardContent(onEdit, onClick, f, item, compact, revealed, hasHiddenBalance, accent)
    }
}

/**
 * Pills are spaced 8dp apart, and the row scrolls sideways when the tabs do not fit.
 */
@Composable
fun FinancePillRow(
    selected: FinanceTab,
    counts: Map<FinanceTab, Int>,
    tabs: List<FinanceTab>,
    onSelect: (FinanceTab) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Tab names are the item keys, so a tab listed twice would throw.
        // Drawn by BinScreenLambda5 id 4: FinanceTabPill for each tab.
        BinScreenLambda5(tabs, counts, selected, onSelect, 4)(this)
    }
}

/** One tab pill of [FinancePillRow], with the tab's count. */
@Composable
fun FinanceTabPill(tab: FinanceTab, selected: FinanceTab?, counts: Map<FinanceTab, Int>, onSelect: (FinanceTab) -> Unit) {
    // A null selection matches no tab, so no pill shows as selected.
    val on = tab == selected
    // A tab missing from counts still gets a pill, with 0 after its name, for example "Recharges
    // 0".
    FilterChip(
        selected = on,
        onClick = { onSelect(tab) },
        label = { Text("${tab.displayName()} ${counts[tab] ?: 0}") })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FinanceScreen(
    onOpenAccount: (String, String) -> Unit,
    onOpenMessage: (Long, Long) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    vm: FinanceViewModel = hiltViewModel()) {
    // Collecting with the lifecycle pauses these flows while the screen is below the started
    // state, so each value is the latest one seen while visible.
    val ui by vm.uiState.collectAsStateWithLifecycle()
    val tab by vm.selectedTab.collectAsStateWithLifecycle()
    val expanded by vm.summaryExpanded.collectAsStateWithLifecycle()
    val showOlderAcct by vm.showOlderAccounts.collectAsStateWithLifecycle()
    val showOlderCards by vm.showOlderCards.collectAsStateWithLifecycle()
    val scroll = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The search text survives recreation through saved state; only its current value is passed
    // down.
    var searchText by rememberSaveable { mutableStateOf("") }
    // The state holder itself is passed down, not its value, so rows further down can change which
    // transaction is expanded; null means none is expanded.
    val expandedTransactionId = rememberSaveable { mutableStateOf<Long?>(null) }
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Resolved during composition because stringResource cannot be called from the coroutine that
    // shows the snackbar.
    val deletedMsg = stringResource(R.string.source_message_deleted)

    // Opens the source message, or tells the user it no longer exists.
    fun openRef(ref: MessageRef?) {
        if (ref != null) {
            onOpenMessage(ref.threadId, ref.messageId)
        } else {
            // Showing a snackbar suspends, so it runs in the composition's scope, which is
            // cancelled when the screen leaves composition.
            scope.launch { snackbarHost.showSnackbar(deletedMsg) }
        }
    }

    // The lookup runs inside a coroutine, and openRef then navigates or shows the snackbar; the
    // remember keys rebuild the lambda when the scope, navigation callback, message or view model
    // changes.
    val onOpenTransactionSource: (Long) -> Unit = remember(scope, onOpenMessage, deletedMsg, vm) {
        { id: Long -> scope.launch { openRef(vm.messageRefForTransaction(id)) } }
    }
    // Same flow as transactions, but looks up the message for a recharge id.
    val onOpenRechargeSource: (Long) -> Unit = remember(scope, onOpenMessage, deletedMsg, vm) {
        { id: Long -> scope.launch { openRef(vm.messageRefForRecharge(id)) } }
    }
    val revealed = ui.balancesRevealed
    // Remembered per view model, so children receive the same function references on every
    // recomposition.
    val onReveal = remember(vm) { vm::revealBalances }
    val onConceal = remember(vm) { vm::concealBalances }
    val ctxForAuth = LocalContext.current
    // Held with plain remember, so a pending dialog is lost when the activity is recreated.
    val unlockDecision = remember { mutableStateOf<UnlockDecision?>(null) }
    val unlockTitle = stringResource(R.string.balance_unlock_title)
    val unlockSubtitle = stringResource(R.string.balance_unlock_subtitle)
    // Only these two decisions show a dialog; null or any other value shows none.
    when (unlockDecision.value) {
        UnlockDecision.NO_DEVICE_LOCK -> NoScreenLockDialog(onDismiss = { unlockDecision.value = null })
        UnlockDecision.UNAVAILABLE -> AuthUnavailableDialog(onDismiss = { unlockDecision.value = null })
        else -> {}
    }
    // Keyed on revealed so the toggle always acts on the current reveal state; toggleBalanceReveal
    // also receives the decision holder whose value picks the dialog above.
    val onToggleReveal: () -> Unit =
        remember(revealed, onConceal, ctxForAuth, unlockTitle, unlockSubtitle, onReveal) {
            {
                toggleBalanceReveal(
                    revealed,
                    onConceal,
                    ctxForAuth,
                    unlockTitle,
                    unlockSubtitle,
                    unlockDecision,
                    onReveal)
            }
        }
    // The nested-scroll connection lets content scrolling collapse and expand the top bar through
    // the same scroll behaviour.
    Scaffold(
        modifier = Modifier.nestedScroll(scroll.nestedScrollConnection),
        topBar = { FinanceTopBar(scroll, onSearch, onSettings) },
        snackbarHost = { SnackbarHost(snackbarHost) },
        content = { padding -> FinanceScreenContent(padding, ui, expanded, tab, searchText, showOlderAcct, showOlderCards, expandedTransactionId, vm, onToggleReveal, onOpenRechargeSource, onOpenTransactionSource, onOpenAccount) })
}

@Composable
fun LoadMoreRow(visible: Boolean, isLoading: Boolean, onLoadMore: () -> Unit, modifier: Modifier = Modifier) {
    // Both branches sit centred in a full-width box with vertical padding, so swapping button for
    // text keeps the row's position.
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        if (visible) {
            val label = stringResource(R.string.finance_load_more_desc)
            // The button stays visible but disabled while loading, so repeated taps cannot start a
            // second load.
            OutlinedButton(
                onClick = onLoadMore,
                enabled = !isLoading,
                modifier = Modifier.semantics { contentDescription = label }) {
                // LoadMoreButtonContent returns a content lambda, which is invoked with the
                // button's row scope.
                LoadMoreButtonContent(isLoading)(this)
            }
        } else {
            // With nothing left to load, a centred "all loaded" text stands in for the button.
            Text(
                stringResource(R.string.finance_all_loaded),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun MonthSummaryCard(
    income: Double,
    spent: Double,
    balance: Double,
    txCount: Int,
    creditCount: Int,
    rechargeCount: Int,
    statementCount: Int,
    creditDue: Double,
    expanded: Boolean,
    onToggle: () -> Unit,
    compact: Boolean,
    revealed: Boolean,
    onRevealOrConceal: () -> Unit) {
    val c = amountColors()
    // Masking applies only in compact mode; outside it, amounts always show whatever the reveal
    // state.
    val maskFully = compact && !revealed
    // The non-breaking space keeps the rupee sign and the dots on one line when the text wraps.
    val privateSep = "₹\u00A0••••••"
    val privateBal = if (maskFully) privateSep else rupees(balance)
    val privateSpent = if (maskFully) privateSep else rupees(spent)
    // Income is formatted either way; the raw income and maskFully are also passed on to the
    // content.
    val headline = rupees(income)

    // When masked, the summary is the hidden-balance string, so none of the formatted figures
    // appear in it.
    val summary =
        if (maskFully)
            stringResource(R.string.balance_hidden)
        else
            stringResource(
                R.string.finance_summary_value_desc,
                headline,
                privateBal,
                privateSpent,
                txCount,
            )
    // The description names the action the toggle will take next: hide when expanded, show when
    // collapsed.
    val expandDescription = stringResource(
        if (expanded) R.string.finance_summary_hide_breakdown
        else R.string.finance_summary_show_breakdown)

    // The container colour pairs with SummaryBreakdownRow, whose labels use onPrimaryContainer.
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        // The builder returns a lambda that is invoked with the card's column scope, so its
        // children lay out in that column.
        FinanceScreenCardContent(
            expandDescription,
            onToggle,
            summary,
            maskFully,
            income,
            compact,
            revealed,
            onRevealOrConceal,
            expanded,
            privateBal,
            privateSpent,
            c,
            rechargeCount,
            creditCount,
            txCount).invoke(this)
    }
}

@Composable
fun NoScreenLockDialog(onDismiss: () -> Unit) {
    // The context is read during composition and handed to the confirm button, since that button
    // needs it outside composition.
    val ctx = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { NoScreenLockConfirmButton(ctx, onDismiss) },
        dismissButton = { NoScreenLockDismissButton(onDismiss) },
        title = { NoScreenLockTitle() },
        text = { NoScreenLockText() })
}

@Composable
fun SectionHeader(title: String, showAll: Boolean, onToggleShowAll: () -> Unit) {
    // The title takes all leftover width, which pins the toggle icon to the end of the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = onToggleShowAll) {
            SectionHeaderToggleIcon(showAll)
        }
    }
}

@Composable
fun ShowOlderRow(hiddenCount: Int, expanded: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chevron is decorative, with no content description, because the label text beside it
        // already states the action.
        val chevron = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore
        Icon(chevron, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        // The hidden count appears only in the collapsed label; once expanded, the label just
        // offers to hide.
        val label =
            if (expanded)
                stringResource(R.string.finance_hide_older)
            else stringResource(R.string.finance_show_older, hiddenCount)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
fun SummaryBreakdownRow(label: String, value: String, body: Color) {
    // Top alignment keeps the value level with the first line when a long label wraps.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.Top) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
        Text(
            value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.SemiBold,
            color = body)
    }
}

@Composable
fun TransactionExpansionDetails(
    tx: TransactionEntity,
    loadSms: suspend () -> String?,
    compact: Boolean,
    revealed: Boolean,
    onOpenMessage: () -> Unit,
    onSetRecharge: (() -> Unit)? = null) {
    // Keyed on the transaction id, so a reused slot for another transaction starts empty instead
    // of showing the previous message.
    var loaded by remember(tx.id) { mutableStateOf<String?>(null) }
    // Loads once per id and is cancelled if the details leave composition first; a null result
    // leaves the message text out.
    LaunchedEffect(tx.id) {
        loaded = loadSms()
    }
    // Same masking rule as the summary card: only compact mode with balances not revealed hides
    // the figure.
    val maskBalance = compact && !revealed
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        // The balance line appears only when the transaction has a recorded balance.
        tx.balance?.let { balance ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                val amt = if (maskBalance) "₹\u00A0••••••" else rupees(balance)
                val line = stringResource(R.string.account_balance_after, amt)
                val tint = amountColors().balanceColor
                val hiddenDesc = stringResource(R.string.balance_hidden)
                Text(
                    text = buildAnnotatedString {
                        append(line)
                        if (!maskBalance) {
                            // The amount's position is found in the resolved string because the
                            // template may place it anywhere; an index of -1 leaves the line
                            // unstyled.
                            val start = line.indexOf(amt)
                            if (start >= 0) addStyle(SpanStyle(color = tint), start, start + amt.length)
                        }
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = if (maskBalance) Modifier.clearAndSetSemantics { contentDescription = hiddenDesc } else Modifier)
            }
        }
        // The reference line appears only when the transaction has a reference number.
        tx.referenceNumber?.let { ref ->
            Text(
                stringResource(R.string.account_reference, ref),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium)
        }
        // The message text appears only after loading returns a non-null string.
        loaded?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        Row {
            // The recharge action appears only when a callback is given; it defaults to null.
            if (onSetRecharge != null) {
                TextButton(onClick = onSetRecharge) { SetRechargeButtonLabel() }
            }
            TextButton(onClick = onOpenMessage) { OpenMessageButtonLabel() }
        }
    }
}

@Composable
fun TransactionRow(
    tx: TransactionEntity,
    selected: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
    loadSms: suspend () -> String?,
    compact: Boolean,
    revealed: Boolean,
    onOpenMessage: (Long) -> Unit) {
    Column {
        // The click label follows the expanded state, so accessibility services announce collapse
        // or expand to match.
        ListItem(
            modifier = Modifier.clickable(
                onClickLabel =
                    if (expanded) stringResource(R.string.finance_collapse_section)
                    else stringResource(R.string.finance_expand_section),
                onClick = onClick),
            colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surface),
            headlineContent = { TransactionHeadline(tx) },
            supportingContent = { TransactionSupporting(tx) },
            leadingContent = { TransactionLeading(tx, selected) },
            trailingContent = { TransactionTrailing(tx) })
        AnimatedVisibility(visible = expanded) {
            // No recharge callback is passed here, so rows built by this function never show the
            // recharge button; opening the message uses the transaction's rawSmsId.
            TransactionExpansionDetails(tx, loadSms, compact, revealed, { onOpenMessage(tx.rawSmsId) })
        }
    }
}

/**
 * The when is exhaustive, so a new AccountType value fails to compile until it has a glyph.
 */
fun accountGlyph(type: AccountType): BrandGlyph =
    when (type) {
        AccountType.BANK -> BrandGlyph.BANK
        AccountType.CARD -> BrandGlyph.CARD
        AccountType.WALLET -> BrandGlyph.WALLET
    }

/**
 * Composable only because stringResource must be called during composition.
 */
@Composable
fun FinanceTab.displayName(): String =
    when (this) {
        FinanceTab.ACCOUNTS -> stringResource(R.string.finance_accounts)
        FinanceTab.CARDS -> stringResource(R.string.finance_credit_cards)
        FinanceTab.LATEST -> stringResource(R.string.finance_latest_transactions)
        FinanceTab.RECHARGES -> stringResource(R.string.finance_recharges)
    }

@Composable
fun maskedAccountLabel(accountNumber: String): String? {
    // Labels with no digit, for example "XXXX", return null so the caller can omit the masked
    // line; "XX1234" gets the formatted label.
    if (accountNumber.none { it.isDigit() }) return null
    return stringResource(R.string.finance_masked_account, accountNumber)
}

fun oneDecimal(v: Double): String {
    // BigDecimal(Double) takes the exact binary value before rounding half up to one place, so
    // 2.25 gives 2.3; NaN or infinity throws NumberFormatException.
    val rounded = BigDecimal(v).setScale(1, RoundingMode.HALF_UP)
    // Zero becomes a scale-0 zero so it prints "0" rather than "0.0" (-0.04 also gives "0"); other
    // values drop trailing zeros, so 2.0 gives "2", and toPlainString keeps 10.0 as "10" rather
    // than "1E+1".
    return (if (rounded.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else rounded.stripTrailingZeros())
        .toPlainString()
}
