/*
 * Draws the settings page and routes every user action to the view model. The dialog choice,
 * search flag, query and snackbar live in remembered state. The five document launchers hand what
 * the user picks to the view model, the folder picker as a string. The catalog builds rows from
 * the UI state, the links and a dialog setter; SettingsRows filters them by the query and
 * SettingsDialogs shows whichever dialog was named. Effects focus the search field, open the
 * folder picker for a pending backup frequency, and turn view-model events into snackbar messages.
 */
package app.talrafen.ui.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.`MainActivity$$ExternalSyntheticLambda0`
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.common.BackupFrequency

/**
 * The settings list: a row for every setting under its section, a search field that filters the
 * rows, the busy bar while a backup, restore or clear runs, the dialogs the rows open, and the
 * document pickers of backup and restore. [onOpen] takes the route of a page a row leads to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onBack: () -> Unit, onOpen: (String) -> Unit, vm: SettingsViewModel) {
    // Until the view model's state is non-null, the Scaffold body returns early, so only the top
    // bar and snackbar host show.
    val state = vm.uiState.collectAsState().value
    // Names the open dialog, with null meaning none: rows set it through the catalog's callback,
    // and dialogs clear it through close.
    val dialog = remember { mutableStateOf<SettingsDialog?>(null) }
    val searchActive = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val searchFocus = remember { FocusRequester() }
    val snackbar = remember { SnackbarHostState() }
    // Each launcher gets its own callback object, told apart by id (1 backup, 2 restore, 3 export,
    // 4 import). The cast lets that object serve as the launcher's nullable-Uri handler.
    @Suppress("UNCHECKED_CAST")
    fun picked(id: Int) = SettingsScreenCallbacks(vm, id) as (Uri?) -> Unit
    // CreateDocument launchers take the suggested file name at launch time, so the JSON type here
    // only sets the new document's MIME type.
    val backup = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json"), picked(1))
    val restore = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), picked(2))
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json"), picked(3))
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), picked(4))
    // A cancelled tree picker yields a null Uri, which is passed on as null rather than skipped.
    val folder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri -> vm.onBackupDirectoryPicked(uri?.toString()) }
    // A frequency chosen with no folder waits for one: the folder picker opens for it.
    val pendingFrequency = remember { mutableStateOf<BackupFrequency?>(null) }
    // Copies the view model's pending frequency on every composition, so the effect keyed on this
    // value below restarts whenever it changes.
    pendingFrequency.value = vm.pendingBackupFrequencyFlow.collectAsState().value
    // Restarts on each change of the pending frequency, giving settingsBackupLaunch the folder
    // launcher (its type widened by the cast) and the pending holder.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pendingFrequency.value) { settingsBackupLaunch(folder as ManagedActivityResultLauncher<Any?, Any?>, pendingFrequency) }
    // Reruns each time search opens or closes, giving settingsSearchFocusEffect the requester
    // attached to the search field below.
    LaunchedEffect(searchActive.value) { settingsSearchFocusEffect(searchFocus, searchActive) }
    val resources = LocalContext.current.resources
    // These texts are resolved here, during composition, because stringResource is composable and
    // the event effect runs in a coroutine.
    val backupDone = stringResource(R.string.settings_backup_done)
    val backupFailed = stringResource(R.string.settings_backup_failed)
    val restoreFailed = stringResource(R.string.settings_restore_failed)
    // Keyed on vm, so the event effect starts once per view model and is not restarted by
    // recomposition.
    LaunchedEffect(vm) { settingsEventEffect(vm, snackbar, backupDone, backupFailed, resources, restoreFailed) }
    // These are the actions that leave the list: opening a route, or starting one of the four
    // document launchers. The file names given are only the pickers' suggestions.
    val links = SettingsLinks(
        openRoute = onOpen,
        backupTo = { backup.launch("talrafen-backup.json") },
        restoreFrom = { restore.launch(arrayOf("*/*")) },
        exportTo = { export.launch("talrafen-settings.json") },
        importFrom = { import.launch(arrayOf("*/*")) },
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (searchActive.value) {
                        // Each keystroke writes query directly, and the rows below are filtered
                        // again on the next composition.
                        TextField(query.value, { query.value = it }, placeholder = { Text(stringResource(R.string.settings_search_hint)) },
                            singleLine = true, modifier = Modifier.fillMaxWidth().focusRequester(searchFocus))
                    } else {
                        Text(stringResource(R.string.settings_title))
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { `ComposableSingletons$AboutScreensKt`.lambda_1.invoke(currentComposer, 0) }
                },
                actions = {
                    if (searchActive.value) {
                        // Closing search also clears the query, so the full list returns and a
                        // reopened field starts empty.
                        IconButton(onClick = { query.value = ""; searchActive.value = false }) {
                            Icon(Icons.Filled.Close, stringResource(R.string.settings_search_close))
                        }
                    } else {
                        IconButton(onClick = { searchActive.value = true }) { Icon(Icons.Filled.Search, stringResource(R.string.settings_search)) }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        if (state == null) return@Scaffold
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The bar sits outside the scrolling column, so it stays in view while the list
            // scrolls.
            if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            // The catalog is rebuilt on every composition from the current state; a row opens its
            // dialog by writing dialog.value.
            val rows = settingsCatalog(state, vm, { dialog.value = it }, links)
            Column(Modifier.verticalScroll(rememberScrollState())) { SettingsRows(rows, query.value) }
        }
        // The dialogs are drawn inside the Scaffold body, after the early return, so none can show
        // before state has loaded.
        SettingsDialogs(state, vm, dialog)
    }
}

/** The rows whose title and summary hold every word of [query], each section under its header. */
@Composable
private fun SettingsRows(rows: List<SettingsRowEntry>, query: String) {
    // Splits on single spaces and drops blanks: "  otp   size " gives the terms otp and size. An
    // empty query gives no terms, and all over an empty list is true, so every row shows.
    val terms = query.split(' ').filter { it.isNotBlank() }
    // Every term must appear in the title or the summary, with case ignored and in any order. No
    // term contains a space, so the joining space keeps a term from matching across the two.
    val shown = rows.filter { row -> terms.all { "${row.title} ${row.summary}".contains(it, ignoreCase = true) } }
    if (shown.isEmpty()) {
        Text(stringResource(R.string.settings_search_empty), Modifier.padding(24.dp))
        return
    }
    // A header or divider is drawn only when a row's section differs from the previous shown
    // row's. Rows keep catalog order, so a section that recurs after another section gets a second
    // header.
    var section: String? = null
    for (row in shown) {
        // Because section starts as null, leading rows with no section get neither a divider nor a
        // header.
        if (row.section != section) {
            section = row.section
            if (section == null) HorizontalDivider() else ExternalLinks.SectionHeader(section, currentComposer, 0)
        }
        row.content()
    }
}

/** The dialog [dialog] names, if any; each confirm stores its value through the view model and closes it. */
@Composable
private fun SettingsDialogs(state: SettingsUiState, vm: SettingsViewModel, dialog: MutableState<SettingsDialog?>) {
    // The OTP-clear confirmation follows its own flow rather than dialog, so it can show with or
    // without another dialog; setting the flow back to null closes it.
    val pendingClear by vm.pendingOtpClearFlow.collectAsState()
    pendingClear?.let { pending ->
        AlertDialog(
            onDismissRequest = { vm.pendingOtpClearFlow.value = null },
            text = { Text(stringResource(R.string.settings_clear_otp_confirm, pending.count)) },
            confirmButton = { TextButton(onClick = vm::confirmClearOtp) { Text(stringResource(R.string.action_delete)) } },
            dismissButton = { TextButton(onClick = { vm.pendingOtpClearFlow.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    // With no dialog named, nothing more is drawn.
    val which = dialog.value ?: return
    val close = { dialog.value = null }
    // The number passed to change picks which setter SettingsChangeAction calls, so each case
    // below must keep its own number.
    fun change(classId: Int): (Any?) -> Unit = SettingsChangeAction(vm, dialog, classId)
    // The pill-order flows are read from the concrete repository, so this cast throws if
    // vm.settings is any other implementation.
    val prefs = vm.settings as app.talrafen.data.prefs.SettingsRepositoryImpl
    when (which) {
        SettingsDialog.THEME -> ChoiceDialog(R.string.settings_theme, ThemeMode.entries, state.theme, change(0), close)
        SettingsDialog.LOGO_BACKGROUND -> ChoiceDialog(R.string.settings_logo_background, LogoBackground.entries, state.logoBackground, change(4), close)
        SettingsDialog.SWIPE_START -> ChoiceDialog(R.string.settings_swipe_start, SwipeAction.entries, state.swipeActionStart, change(6), close)
        SettingsDialog.SWIPE_END -> ChoiceDialog(R.string.settings_swipe_end, SwipeAction.entries, state.swipeActionEnd, change(7), close)
        // Only the currently visible tabs are offered as the default screen.
        SettingsDialog.DEFAULT_SCREEN -> ChoiceDialog(R.string.settings_default_screen, state.sections.visibleTabs, state.defaultDestination, change(8), close)
        // The leading null is offered as one more option before the Category values.
        SettingsDialog.DEFAULT_FILTER -> ChoiceDialog(R.string.settings_default_filter, listOf(null) + Category.entries, state.defaultInboxFilter, change(9), close)
        SettingsDialog.DEFAULT_FINANCE_FILTER -> ChoiceDialog(R.string.settings_default_finance_filter, FinanceTab.entries, state.defaultFinanceFilter, change(10), close)
        SettingsDialog.OTP_DELETE -> ChoiceDialog(R.string.settings_otp_delete, OtpAutoDeletePolicy.entries, state.otpAutoDeletePolicy, change(11), close)
        SettingsDialog.BACKUP_FREQUENCY -> ChoiceDialog(R.string.settings_backup_frequency, BackupFrequency.entries, state.backupFrequency, change(15), close)
        SettingsDialog.OTP_SIZE -> ExternalLinks.OtpSizeDialog(state.otpDisplaySize, change(12), close, currentComposer, 0)
        SettingsDialog.NOTIFICATION_ACTIONS -> @Suppress("UNCHECKED_CAST")
            ExternalLinks.NotificationActionsDialog(state.notificationActions as Set<Any?>, change(5), close, currentComposer, 0)
        // The dead-zone dialog stores its value through setSwipeDeadZone and closes itself,
        // instead of going through change.
        SettingsDialog.SWIPE_DEAD_ZONE -> ExternalLinks.SwipeDeadZoneDialog(state.swipeDeadZone,
            { zone: Any? -> vm.setSwipeDeadZone(zone as app.talrafen.domain.model.SwipeDeadZone); close() }, close, currentComposer, 0)
        SettingsDialog.CLEAR_OTP -> ExternalLinks.ClearOtpDialog(0, currentComposer, close, change(13))
        SettingsDialog.SIGNATURE -> ExternalLinks.SignatureDialog(0, currentComposer, state.signature, close, change(14))
        // collectAsState starts at null, so PillOrder draws nothing until the stored order
        // arrives.
        SettingsDialog.INBOX_PILL_ORDER -> PillOrder(R.string.settings_inbox_pill_order, prefs.inboxPillOrder.collectAsState(null).value, vm, dialog, 1)
        SettingsDialog.FINANCE_PILL_ORDER -> PillOrder(R.string.settings_finance_pill_order, prefs.financePillOrder.collectAsState(null).value, vm, dialog, 2)
        SettingsDialog.ALERTS_PILL_ORDER -> PillOrder(R.string.settings_alerts_pill_order, prefs.alertsPillOrder.collectAsState(null).value, vm, dialog, 3)
        SettingsDialog.BLOCK_LIST -> {
            // Suggestions follow vm.senderQuery: the dialog sets the query as the user types and
            // resets it to an empty string.
            val suggestions by vm.senderSuggestions.collectAsState()
            // Blocking and unblocking a sender run on vm.launchIo with kinds 0 and 2; the blocked
            // lists are cast to List<String> for the dialog.
            @Suppress("UNCHECKED_CAST")
            ExternalLinks.BlockListDialog(suggestions, state.blockedSenders as List<String>, state.blockedKeywords as List<String>,
                { q: String -> vm.senderQuery.value = q }, { vm.senderQuery.value = "" },
                { s: String -> vm.launchIo(`SettingsViewModel$blockSender$1`(vm, s, null, 0)) },
                { s: String -> vm.launchIo(`SettingsViewModel$blockSender$1`(vm, s, null, 2)) },
                vm::addBlockedKeyword, vm::removeBlockedKeyword,
                SettingsScreenClickAction(vm, dialog, 4)::invoke, currentComposer, 0)
        }
        SettingsDialog.SORT_CONFIRM -> AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.settings_sort_again)) },
            text = { Text(stringResource(R.string.settings_sort_confirm)) },
            // The re-sort's start, as compiled (MainActivity$$ExternalSyntheticLambda0 id 18).
            confirmButton = { rememberComposableLambda(-520981346, true, `MainActivity$$ExternalSyntheticLambda0`(vm, 18, dialog)).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}

/** One of the pill-order dialogs ([kind] 1 inbox, 2 finance, 3 alerts), once the stored order is read. */
@Composable
private fun PillOrder(title: Int, order: List<*>?, vm: SettingsViewModel, dialog: MutableState<SettingsDialog?>, kind: Int) {
    // Nothing is drawn while the order is still null. ArrayList makes a copy, so the dialog gets a
    // list of its own.
    order ?: return
    // Each item's label comes from settingLabel, called as a raw composable function with the
    // composer the dialog passes in and a changed value of 0.
    ExternalLinks.PillOrderDialog(stringResource(title), ArrayList(order), { item: Any?, composer: Any?, _: Any? ->
        val name: @Composable () -> String = { settingLabel(item) }
        @Suppress("UNCHECKED_CAST")
        (name as Function2<Composer, Int, String>).invoke(composer as Composer, 0)
    },
        SettingsChangeAction(vm, dialog, kind), SettingsScreenClickAction(vm, dialog, kind), { dialog.value = null }, currentComposer, 0)
}

/** A list of values to pick one from; picking confirms it. */
@Composable
private fun <T> ChoiceDialog(title: Int, options: List<T>, selected: T, onPick: (Any?) -> Unit, onDismiss: () -> Unit) {
    // There is no confirm button: tapping a row calls onPick at once, and dismissing leaves the
    // setting unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = {
            Column {
                for (option in options) {
                    // The current value is marked by equality, so a null selection marks the null
                    // option in the default-filter list.
                    ChoiceRow(settingLabel(option), option == selected) { onPick(option) }
                }
            }
        },
        confirmButton = {},
        dismissButton = { SettingsScreenLambda59(0, onDismiss)(currentComposer, 0) },
    )
}
