/*
 * Renders one account from the view model's state: an empty notice when nothing is loaded under
 * the all filter, otherwise one lazy list of chart card, filter pills, a header and rows for each
 * month group, and a load-more footer. The rows share one saved expanded id, so at most one row is
 * open at a time. Opening a source message goes through onOpen. It finds the transaction with that
 * rawSmsId in the current groups and launches the open job in the screen's scope, and that job can
 * report a deleted source message in the snackbar.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.data.db.TransactionEntity
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * One account: the last thirty days as a bar chart, the TxFilter pills, its transactions by month
 * thirty more at a time, each expandable to its source SMS and openable in its conversation.
 */
@Composable
fun AccountDetailScreen(
    onBack: () -> Unit,
    onOpenMessage: (Long, Long) -> Unit,
    vm: AccountDetailViewModel = hiltViewModel(),
) {
    // The State is kept as well as its value because onOpen is remembered once and must read
    // state.value at tap time; the captured ui would be stale after new pages or filters.
    val state = vm.uiState.collectAsStateWithLifecycle()
    val ui = state.value
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val deletedMsg = stringResource(R.string.source_message_deleted)
    // Holds the id of the one expanded transaction, or null for none; rememberSaveable keeps it
    // across configuration changes.
    val expanded = rememberSaveable { mutableStateOf<Long?>(null) }
    // TransactionRow hands the source message's id; the row it came from opens that message.
    val onOpen: (Long) -> Unit = remember(vm, onOpenMessage, deletedMsg) {
        { rawSmsId ->
            state.value.groups.flatMap { it.transactions }.firstOrNull { it.rawSmsId == rawSmsId }?.let { tx ->
                scope.launch { AccountDetailScreenOpenTransaction(vm, tx, { t, m -> onOpenMessage(t as Long, m as Long) }, snackbarHost, deletedMsg, null).invoke(this) }
            }
            // An id that matches no transaction in the loaded groups does nothing, so a tap can
            // land on a row that is no longer in the state.
            Unit
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(listOfNotNull(ui.bankName.ifBlank { null }, maskedAccountLabel(ui.accountNumber)).joinToString(" ")) },
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletons.AccountDetailScreenKt.lambda_1) })
        },
        snackbarHost = { SnackbarHost(snackbarHost) }) { padding ->
        if (ui.loaded && ui.groups.isEmpty() && ui.filter == TxFilter.ALL) {
            // The empty notice needs all three conditions; under any other filter an empty result
            // still shows the list, so the pills stay reachable to switch back.
            Column(Modifier.fillMaxSize().padding(padding).padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.account_empty_title), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.account_empty_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Ends the Scaffold content here, so the list below is never composed alongside the
            // notice.
            return@Scaffold
        }
        @Suppress("UNCHECKED_CAST")
        val holder = state as MutableState<AccountDetailUiState>
        // Keys carry prefixes ("month_", "tx_") so header keys and transaction ids cannot collide
        // in the list's single key space.
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(key = "chart") {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                    Column(Modifier.padding(vertical = 12.dp)) {
                        Text(stringResource(R.string.account_monthly_chart), Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.titleSmall)
                        MonthlyBarChart(ui.chart, null)
                    }
                }
            }
            // The same lambda class draws the filter pills with index 0 and the load-more footer
            // with index 1, both reading the holder.
            item(key = "filter") { AccountDetailScreenLambda9(vm, holder, 0).invoke(this, currentComposer, 0) }
            for (group in ui.groups) {
                // The header uses MONTH_FORMAT, a full month name and a four-digit year;
                // group.month must carry month and year fields or format throws.
                item(key = "month_" + group.month) { Text(MONTH_FORMAT.format(group.month), style = MaterialTheme.typography.titleMedium) }
                items(group.transactions, key = { "tx_" + it.id }) { tx -> AccountTransactionItem(tx, ui, expanded, vm, onOpen) }
            }
            item(key = "tx_load_more") { AccountDetailScreenLambda9(vm, holder, 1).invoke(this, currentComposer, 0) }
        }
    }
}

/** One transaction of the account; a tap expands it (one at a time, in [expanded]), [onOpen] opens its source message by id. */
@Composable
internal fun AccountTransactionItem(tx: TransactionEntity, ui: AccountDetailUiState, expanded: MutableState<Long?>, vm: AccountDetailViewModel, onOpen: (Long) -> Unit) {
    // The toggle closes the open row or moves expansion. With expanded at 5, tapping tx 5 sets
    // null, and tapping tx 7 sets 7.
    TransactionRow(
        tx, ui.showRichAvatars, expanded.value == tx.id,
        { expanded.value = if (expanded.value == tx.id) null else tx.id },
        { vm.loadSms(tx) }, ui.balanceGated, ui.balancesRevealed, onOpen)
}

/**
 * ofPattern without a locale uses the default locale, so month names follow the device language.
 */
internal val MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
