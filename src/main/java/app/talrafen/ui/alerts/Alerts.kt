package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.`MainActivity$$ExternalSyntheticLambda0`
import app.talrafen.data.db.ReminderEntity
import app.talrafen.domain.model.ReminderType
import kotlinx.coroutines.launch

/** How many past reminders show at first, and how many more each "show more" adds. */
private const val PAST_PAGE = 20

@Composable
fun AlertFilter.displayName(): String = stringResource(
    when (this) {
        AlertFilter.ALL -> R.string.alerts_filter_all
        AlertFilter.BILLS -> R.string.alerts_filter_bills
        AlertFilter.DELIVERIES -> R.string.alerts_filter_deliveries
    })

/** The kind of the reminder as a small chip. */
@Composable
fun TypeBadge(type: ReminderType) {
    val label = stringResource(
        when (type) {
            ReminderType.CREDIT_CARD -> R.string.alerts_type_card
            ReminderType.DEPOSIT -> R.string.alerts_type_deposit
            ReminderType.EMI -> R.string.alerts_type_emi
            ReminderType.INSURANCE -> R.string.alerts_type_insurance
            ReminderType.SUBSCRIPTION -> R.string.alerts_type_subscription
            ReminderType.DELIVERY -> R.string.alerts_type_delivery
            ReminderType.OTHER -> R.string.alerts_type_other
        })
    AssistChip(onClick = {}, label = { Text(label, style = MaterialTheme.typography.labelSmall) })
}

/** "Past (n)" with a chevron; a tap folds or unfolds the past reminders. */
@Composable
fun PastRemindersHeader(count: Int, expanded: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.alerts_past, count), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Icon(if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, contentDescription = null)
    }
}

/**
 * One reminder: its kind, the bank or label, the masked account, the amounts and the due date (in
 * the error colour on past cards). Upcoming cards offer dismiss; past ones restore and delete.
 */
@Composable
fun ReminderCard(
    reminder: ReminderEntity,
    showRichAvatars: Boolean,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onRestore: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    isPast: Boolean = false,
) {
    ElevatedCard(modifier = modifier.fillMaxWidth().clickable(onClick = onOpen)) {
        // The card body as compiled: past cards offer restore (once dismissed) and delete, upcoming ones dismiss.
        AlertsScreenKtExternalSyntheticLambda11(reminder, isPast, onDismiss, showRichAvatars, onRestore, onDelete).invoke(this, currentComposer, 0)
    }
}

/**
 * The alerts tab: filter pills with counts in the user's order, upcoming reminders, past ones
 * folded under a header (twenty at a time, clear older behind a confirm), and a source message
 * opened in its conversation.
 */
@Composable
fun AlertsScreen(
    onOpenMessage: (Long, Long) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    vm: AlertsViewModel = hiltViewModel(),
) {
    val state = vm.uiState.collectAsStateWithLifecycle()
    val scroll = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val deletedMsg = stringResource(R.string.source_message_deleted)
    val openReminder: (ReminderEntity) -> Unit = remember(vm, onOpenMessage, deletedMsg) {
        { r -> scope.launch { OpenReminderCoroutine(vm, r, onOpenMessage, snackbarHost, deletedMsg).invoke(this) } }
    }
    val shownPast = rememberSaveable { mutableIntStateOf(PAST_PAGE) }
    val confirmClearState = rememberSaveable { mutableStateOf(false) }
    var confirmClear by confirmClearState
    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            // The clear, as compiled (MainActivity$$ExternalSyntheticLambda0 id 2).
            confirmButton = { rememberComposableLambda(-1199218403, true, `MainActivity$$ExternalSyntheticLambda0`(confirmClearState, 2, vm)).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { confirmClear = false }, content = `ComposableSingletons$AlertsScreenKt`.`lambda$240571211`) },
            title = { Text(stringResource(R.string.alerts_clear_older_title)) },
            text = { Text(stringResource(R.string.alerts_clear_older_text)) })
    }
    Scaffold(
        modifier = Modifier.nestedScroll(scroll.nestedScrollConnection),
        topBar = {
            AlertsScreenLambda25(scroll, onSearch, onSettings, 0).invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbarHost) }) { padding ->
        // The empty state or the list, as compiled (AlertsScreenPaddedContent variant 0).
        @Suppress("UNCHECKED_CAST")
        val holder = state as MutableState<AlertsUiState>
        AlertsScreenPaddedContent(holder, vm, openReminder, shownPast, confirmClearState, 0).invoke(padding, currentComposer, 0)
    }
}
