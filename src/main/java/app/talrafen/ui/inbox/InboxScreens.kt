/*
 * Draws the inbox and the recycle bin in Compose, with the BinScreenKt object offering
 * composer-level entry points. Each entry point casts its untyped function arguments to typed
 * lambdas and runs the matching composable inside composer.compose. The inbox collects its view
 * model's state, selection and filter flows, pages threads by the filter, and fills one lazy
 * column with optional banners, the unread switch, the pills, an empty row and the thread rows.
 * While a selection is active, a selection bar replaces the top bar and the new-message button is
 * hidden. Deleting threads and emptying the bin both go through remembered confirm flags that open
 * dialogs.
 */
package app.talrafen.ui.inbox

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.RestoreFromTrash
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.ui.components.CategoryBadge
import app.talrafen.ui.components.ConfirmDeleteDialog
import app.talrafen.ui.components.EmptyState
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SwipeableMessageItem
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose
import app.talrafen.ui.conversation.addCircleIcon
import app.talrafen.ui.conversation.addRuleLabel
import app.talrafen.ui.conversation.selectAllIcon
import app.talrafen.ui.conversation.selectAllLabel

import kotlinx.coroutines.launch

/** The inbox and the recycle bin as compiled callers reach them: the composer and its changed flags last. */
object BinScreenKt {
    /** The bin's empty confirm and the default-SMS banner's button labels. */
    @JvmField val `lambda$1392827014` = OtpBannerKt.label(R.string.bin_empty_bin)
    @JvmField val `lambda$2070832876` = OtpBannerKt.label(R.string.inbox_default_sms_set)

    /** The bin's confirm dialogs' Cancel labels. */
    @JvmField val `_lambda$_900254012` = OtpBannerKt.label(R.string.action_cancel)
    /**
     * Uses the same resource as the Cancel label above, so both bin dialogs show the same text.
     */
    @JvmField val `_lambda$_2111276540` = OtpBannerKt.label(R.string.action_cancel)

    /**
     * The casts check only that each argument is a function of the right arity; wrong parameter
     * types surface as a ClassCastException when the lambda is called. The changed flags are not
     * read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun InboxScreen(
        onSelect: Function1<*, *>, onAddRule: Function2<*, *, *>, onCompose: Function0<*>, onSearch: Function0<*>, onSettings: Function0<*>,
        onOpenThread: Function2<*, *, *>, viewModel: InboxViewModel, composer: Composer, changed: Int,
    ) = composer.compose {
        // Resolves to the composable overload taking seven typed parameters, not back to this
        // wrapper.
        InboxScreen(
            onSelect as (Long) -> Unit, onAddRule as (String, String) -> Unit, onCompose as () -> Unit, onSearch as () -> Unit,
            onSettings as () -> Unit, onOpenThread as (Long, String) -> Unit, viewModel,
        )
    }

    /**
     * Hands onBack on after the same unchecked cast; the changed flags go unused.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BinScreen(onBack: Function0<*>, viewModel: BinViewModel, composer: Composer, changed: Int) =
        composer.compose { BinScreen(onBack as () -> Unit, viewModel) }

    /** The new-message button's icon, which InboxScreenKt$$ExternalSyntheticLambda58 hands its button. */
    val `_lambda$_814139052` = (@Composable {
        // Same icon and description as the new-message button that InboxScreen draws inline.
        Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.action_new_message))
    }) as ComposableLambda

    /** The bin's back button, its empty-bin button and the contacts banner's grant button. */
    @JvmField val `_lambda$_502025263` = OtpBannerKt.icon(Icons.AutoMirrored.Filled.ArrowBack, R.string.action_back)
    @JvmField val `_lambda$_561334925` = OtpBannerKt.icon(Icons.Filled.DeleteForever, R.string.bin_empty_bin)
    /**
     * Same resource as the grant button that ContactsPermissionBanner draws itself.
     */
    @JvmField val `_lambda$_604339436` = OtpBannerKt.label(R.string.inbox_contacts_grant)

    /** The selection menu's entries after pin: select all, block sender and add rule (labels and leading icons). */
    @JvmField internal val `lambda$1464818170` = selectAllLabel
    /**
     * Reuses the conversation screen's values, so both selection menus show the same select-all
     * label and icon.
     */
    @JvmField internal val `lambda$144200279` = selectAllIcon
    /**
     * Keyed by the number its name carries and built untracked, like the other hand-built lambdas
     * here.
     */
    @JvmField internal val `_lambda$_1213241514` = ComposableLambdaImpl(-1213241514, false, OtpBannerKt.text(R.string.action_block))
    /**
     * The icon has no content description, so accessibility reads only the entry's label.
     */
    @JvmField internal val `_lambda$_916671821` = ComposableLambdaImpl(-916671821, false, { composer: Composer, _: Int ->
        composer.compose { Icon(Icons.Outlined.Block, null) } })
    @JvmField internal val `lambda$1845239423` = addRuleLabel
    @JvmField internal val `_lambda$_914094436` = addCircleIcon

    /** The inbox list's row when the chosen pill or the unread filter leaves no thread. */
    @JvmField internal val `lambda$695739014` = ComposableLambdaImpl(695739014, false, { _: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, _: Int ->
        composer.compose { EmptyState(Icons.Outlined.Inbox, stringResource(R.string.inbox_empty_filtered), "") } })

    /** The bin's top bar title. */
    @JvmField internal val topBarTitle = OtpBannerKt.text(R.string.bin_title)

    /** The inbox's large top bar title. */
    @JvmField internal val `_lambda$_1389723439` = OtpBannerKt.text(R.string.inbox_title)

    /** The selection bar in the composer-level form compiled callers use: the selection, its pinned flag, the one selected thread and its actions. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun InboxSelectionBar(
        selection: SelectionState, pinned: Boolean, single: InboxItem?, onExit: Function0<*>, onDelete: Function0<*>, onArchive: Function0<*>,
        onToggleRead: Function0<*>, onTogglePin: Function0<*>, onSelectAll: Function0<*>, onBlock: Function1<*, *>, onAddRule: Function2<*, *, *>,
        composer: Composer, changed: Int, changed1: Int,
    ) = composer.compose {
        // The qualified name reaches the private layout overload in this file. Only the selected
        // count is handed on, not the set of ids.
        app.talrafen.ui.inbox.InboxSelectionBar(
            selection.selected.size, pinned, single, onExit as () -> Unit, onDelete as () -> Unit, onArchive as () -> Unit, onToggleRead as () -> Unit,
            onTogglePin as () -> Unit, onSelectAll as () -> Unit, onBlock as (String) -> Any?, onAddRule as (String, String) -> Unit,
        )
    }

    /** The setter of the selection bar's delegated flag. */
    @JvmStatic
    fun `InboxSelectionBar$lambda$2`(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** The category pills in the composer-level form compiled callers use (InboxScreenLambda13's kind 1). */
    @JvmStatic
    fun FilterChipRow(filter: InboxFilterState, unreadCounts: Map<Category, Int>, pillOrder: List<String>, onSelect: (Category?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.talrafen.ui.inbox.FilterChipRow(filter, unreadCounts, pillOrder, onSelect) }

    /** The sorting and contacts banners in the composer-level form compiled callers use, each in the given modifier. */
    @JvmStatic
    fun SortingProgressBanner(banner: SortingBanner, modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose { Box(modifier) { app.talrafen.ui.inbox.SortingProgressBanner(banner) } }

    /**
     * Delegates to the top-level wrapper of the same shape, which applies the modifier through a
     * surrounding Box.
     */
    @JvmStatic
    fun DefaultSmsBanner(onEnable: Function0<*>, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        app.talrafen.ui.inbox.DefaultSmsBanner(onEnable, onDismiss, modifier, composer, changed)

    /**
     * The modifier goes on a Box around the banner, so the banner card's own padding stays inside
     * it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ContactsPermissionBanner(onRequest: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose { Box(modifier) { app.talrafen.ui.inbox.ContactsPermissionBanner(onRequest as () -> Unit) } }

    /** The archived selection bar's unarchive, delete and select-all buttons' icons. */
    @JvmField val `_lambda$_389150741` = OtpBannerKt.icon(Icons.Filled.Unarchive, R.string.action_unarchive)
    /**
     * Icon plus content description per button, as the other OtpBannerKt.icon fields are built.
     */
    @JvmField val `lambda$554145236` = OtpBannerKt.icon(Icons.Filled.Delete, R.string.ui_action_delete)
    @JvmField val `_lambda$_1621771085` = OtpBannerKt.icon(Icons.Filled.SelectAll, R.string.action_select_all)
}

/**
 * The inbox: threads paged by the filter (category pill, unread only), the OTP banner, the
 * sorting banner, rows with swipe actions and long-press selection (archive, delete with
 * confirm, pin, read, block, add rule, select all) with undo, and the search, settings and
 * new-message actions.
 */
@OptIn(ExperimentalMaterial3Api::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun InboxScreen(
    onSelect: (Long) -> Unit,
    onAddRule: (String, String) -> Unit,
    onCompose: () -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onOpenThread: (Long, String) -> Unit,
    viewModel: InboxViewModel,
) {
    // Kept as a State object because the OTP banner item receives it directly, not just its
    // current value.
    val uiState = viewModel.uiState.collectAsState()
    // Reading the value here makes the whole screen recompose on every uiState change.
    val state = uiState.value
    val selectionState = viewModel.selectionState.collectAsState()
    val selection by selectionState
    val filter by viewModel.filter.collectAsState()
    // Keyed on the filter, so a new paged flow starts only when the filter changes by equals.
    // Without the key, every recomposition would build a fresh pager and restart loading.
    val items = remember(filter) { viewModel.pagedItems(filter) }.collectAsLazyPagingItems()
    // Remembered so snackbars queued by the undo effect survive recomposition.
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Read during composition because the undo effect below runs outside it, where composition
    // locals cannot be read.
    val resources = LocalContext.current.resources
    val undoLabel = stringResource(R.string.action_undo)
    val copied = stringResource(R.string.otp_copied)
    // Set by the selection bar's delete button and cleared by the dialog's dismiss; true shows the
    // confirm dialog at the end of the screen.
    var confirmDelete by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Read below to decide whether the default-SMS banner item is added at all.
    val bannerState = remember { DefaultSmsBannerState() }
    // Registered on every composition, before any branch, because the banner that launches it
    // comes and goes. The same callback class handles the result with kind 0, and runs on each
    // resume with kind 1 on the next line.
    val roleLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), InboxScreenKtExternalSyntheticLambda53(context, viewModel, bannerState, 0)::invoke)
    // Runs on each ON_RESUME for this view model and must return the pause-or-dispose result,
    // hence the cast.
    LifecycleResumeEffect(viewModel) { InboxScreenKtExternalSyntheticLambda53(context, viewModel, bannerState, 1)(this) as LifecyclePauseOrDisposeEffectResult }
    // Holds the READ_CONTACTS status; a grant recomposes the screen and drops the contacts banner.
    val contacts = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // Keyed on the view model: it starts once, is cancelled when the screen leaves composition,
    // and restarts only for a different view model.
    LaunchedEffect(viewModel) { InboxUndoEffect(viewModel, resources, snackbar, undoLabel).invokeSuspend() }
    // The top bar, button and list all read selection.active, so entering selection swaps the bar
    // and hides the button in the same pass.
    Scaffold(
        topBar = {
            if (selection.active) InboxSelectionBar(viewModel, selection.selected.size, onAddRule, items.itemSnapshotList.items) { confirmDelete = true }
            else TopAppBar(
                title = { Text(stringResource(R.string.inbox_title)) },
                actions = SearchSettingsActions(onSearch, onSettings) as (@Composable RowScope.() -> Unit),
            )
        },
        floatingActionButton = {
            if (!selection.active) FloatingActionButton(onClick = onCompose) {
                // Shown only outside selection, so composing a message cannot start while threads
                // are selected.
                Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.action_new_message))
            }
        },
        snackbarHost = BinScreenLambda23(snackbar, 0) as (@Composable () -> Unit),
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The fixed key keeps this item's identity when the banners after it appear or vanish.
            state.latestOtp?.let { otp ->
                item(key = "otp_banner") { OtpBannerItem(otp, viewModel, scope, copied, onOpenThread, uiState as androidx.compose.runtime.MutableState<InboxUiState>, snackbar) }
            }
            // The banner stays hidden once either the role is held or the user dismissed it.
            if (!bannerState.roleHeld && !bannerState.dismissed) {
                // Called with changed flags of 0, so nothing is skipped as unchanged.
                item(key = "default_sms_banner") { InboxScreenLambda10(roleLauncher, context, bannerState, 0).invoke(this, currentComposer, 0) }
            }
            if (!contacts.status.isGranted) {
                // Kind 0 of this class draws the contacts banner, and kind 5 on the next line
                // draws the sorting banner.
                item(key = "contacts_permission") { InboxScreenLambda11(0, contacts).invoke(this, currentComposer, 0) }
            }
            state.sortingBanner?.let { banner -> item(key = "sorting_banner") { InboxScreenLambda11(5, banner).invoke(this, currentComposer, 0) } }
            // Toggling goes through the view model, which changes the filter and so re-keys the
            // pager above.
            item(key = "unread_toggle") { UnreadToggleRow(state.totalUnread, filter.unreadOnly, viewModel::toggleUnread) }
            // Choosing a pill goes through viewModel.selectCategory; null means all.
            item(key = "filters") { FilterChipRow(filter, state.unreadCounts, state.pillOrder, viewModel::selectCategory) }
            // itemCount is also 0 before the first page arrives, so this row shows until loading
            // ends.
            if (items.itemCount == 0) {
                item(key = "empty_filter") {
                    // Only the bare filter, with no category and not unread-only, gets the general
                    // empty text. Any narrower filter, such as category set or unread only on,
                    // gets the filtered one without a subtitle.
                    if (filter == InboxFilterState(null, false)) EmptyState(Icons.Outlined.Inbox, stringResource(R.string.inbox_empty_title), stringResource(R.string.inbox_empty_subtitle))
                    else EmptyState(Icons.Outlined.Inbox, stringResource(R.string.inbox_empty_filtered), "")
                }
            }
            // peek reads without triggering page loads. A slot not loaded yet (null) falls back to
            // the negated index, so index 3 gets key -3.
            items(items.itemCount, key = { index -> items.peek(index)?.message?.id ?: -index.toLong() }) { index ->
                val item = items[index] ?: return@items
                // Category badges show only under the all pill, since a chosen category would
                // repeat on every row.
                InboxThreadRow(item, viewModel, state, filter.category == null, selection, onSelect)
            }
        }
    }
    // The message counts the selection at the time the dialog is composed.
    if (confirmDelete) {
        // Confirm runs deleteSelected; dismiss clears the flag that shows the dialog.
        ConfirmDeleteDialog(
            stringResource(R.string.selection_delete_messages_title),
            stringResource(R.string.selection_delete_messages_message, selection.selected.size),
            viewModel::deleteSelected,
            { confirmDelete = false },
        )
    }
}

/** The top bar while threads are selected: count, exit, archive, delete, read, pin, block, add rule, select all. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InboxSelectionBar(
    viewModel: InboxViewModel,
    count: Int,
    onAddRule: (String, String) -> Unit,
    shown: List<InboxItem>,
    onDelete: () -> Unit,
) {
    // Tied to this bar's composition, so leaving selection removes the bar and cancels a
    // select-all still running.
    val scope = rememberCoroutineScope()
    // Block and add rule act on one thread: its latest message as the list shows it.
    val single = viewModel.selectionState.value.selected.singleOrNull()?.let { id -> shown.firstOrNull { it.message.threadId == id } }
    // True only when at least one selected thread is in the shown snapshot and every such one is
    // pinned. Selected {1, 2} with only 1 pinned gives false, so the button reads Pin. Selected
    // threads not yet loaded are ignored.
    val pinned = shown.filter { it.message.threadId in viewModel.selectionState.value.selected }.let { it.isNotEmpty() && it.all { item -> item.pinned } }
    // Add rule ends the selection first and then hands the sender and body on.
    InboxSelectionBar(
        count, pinned, single, viewModel::exitSelection, onDelete, viewModel::archiveSelected, viewModel::toggleReadSelected,
        viewModel::togglePinSelected, { scope.launch { viewModel.selectAll() } }, InboxScreenLambda1(viewModel, 0),
    ) { sender, body -> viewModel.exitSelection(); onAddRule(sender, body) }
}

/** The selection bar's layout; [single] is the one selected thread's latest message, if one alone is selected. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InboxSelectionBar(
    count: Int, pinned: Boolean, single: InboxItem?, onExit: () -> Unit, onDelete: () -> Unit, onArchive: () -> Unit,
    onToggleRead: () -> Unit, onTogglePin: () -> Unit, onSelectAll: () -> Unit, onBlock: (String) -> Any?, onAddRule: (String, String) -> Unit,
) {
    // The count comes from the caller; the set of ids itself is never shown.
    TopAppBar(
        title = { Text(stringResource(R.string.selection_count, count)) },
        navigationIcon = { TooltipIconButton(stringResource(R.string.action_exit_selection), onExit, Icons.Filled.Close) },
        actions = {
            TooltipIconButton(stringResource(R.string.action_archive), onArchive, Icons.Filled.Archive)
            TooltipIconButton(stringResource(R.string.action_delete), onDelete, Icons.Filled.Delete)
            TooltipIconButton(stringResource(R.string.action_mark_read_unread), onToggleRead, Icons.Filled.MarkEmailRead)
            TooltipIconButton(stringResource(if (pinned) R.string.action_unpin else R.string.action_pin), onTogglePin, Icons.Filled.PushPin)
            TooltipIconButton(stringResource(R.string.action_select_all), onSelectAll, Icons.Filled.SelectAll)
            if (single != null) {
                // Blocks the sender of the latest message of the one selected thread.
                TooltipIconButton(stringResource(R.string.action_block), { onBlock(single.message.sender) }, Icons.Outlined.Block)
                // Seeds the rule with that latest message's sender and body.
                TextButton(onClick = { onAddRule(single.message.sender, single.message.body) }) {
                    Text(stringResource(R.string.action_add_rule))
                }
            }
        },
    )
}

/** The inbox top bar's search and settings buttons, in the composer-level form compiled callers use. */
fun SearchSettingsButtons(onSearch: () -> Unit, onSettings: () -> Unit, composer: Composer, changed: Int) = composer.compose {
    // Search first, then settings, drawn in the caller's row.
    TooltipIconButton(stringResource(R.string.action_search), onSearch, Icons.Filled.Search)
    TooltipIconButton(stringResource(R.string.action_settings), onSettings, Icons.Filled.Settings)
}

/** An inbox row in the composer-level form compiled callers use. */
@JvmName("InboxRowComposer")
fun InboxRow(item: InboxItem, richAvatars: Boolean, showCategory: Boolean, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
             composer: Composer, changed: Int) = composer.compose { InboxRow(item, richAvatars, showCategory, selected, onClick, onLongClick) }

/** Asks to make the app the default SMS app, or to be left alone for now. */
@Composable
fun DefaultSmsBanner(onEnable: () -> Unit, onDismiss: () -> Unit) = InboxBanner(Icons.Filled.Info, stringResource(R.string.inbox_default_sms_banner)) {
    // Dismiss comes before the primary action; the row aligns both to the end.
    TextButton(onClick = onDismiss) { Text(stringResource(R.string.inbox_default_sms_dismiss)) }
    TextButton(onClick = onEnable) { Text(stringResource(R.string.inbox_default_sms_set)) }
}

/** The default-SMS banner in the composer-level form compiled callers use. */
@Suppress("UNCHECKED_CAST")
fun DefaultSmsBanner(onEnable: Function0<*>, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { Box(modifier) { DefaultSmsBanner(onEnable as () -> Unit, onDismiss as () -> Unit) } }

/** Asks for the contacts permission, so threads show names. */
@Composable
fun ContactsPermissionBanner(onRequest: () -> Unit) = InboxBanner(Icons.Filled.Contacts, stringResource(R.string.inbox_contacts_permission)) {
    TextButton(onClick = onRequest) { Text(stringResource(R.string.inbox_contacts_grant)) }
}

/**
 * A card with the icon and text in one row and the buttons in a second row below, aligned to the
 * end.
 */
@Composable
private fun InboxBanner(icon: ImageVector, text: String, buttons: @Composable RowScope.() -> Unit) {
    // Horizontal inset matches the list's 16dp edges; the vertical 8dp separates stacked banners.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // No bottom padding, so the button row sits right under the text.
        Row(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(12.dp))
            // The text takes the remaining width after the 24dp-style icon and a 12dp gap,
            // wrapping as needed.
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
        // The end padding is smaller than the text row's, so text buttons line up with their own
        // inner padding.
        Row(Modifier.fillMaxWidth().padding(end = 8.dp), horizontalArrangement = Arrangement.End, content = buttons)
    }
}

/** The unread-only switch with the number of unread threads. */
@Composable
fun UnreadToggleRow(totalUnread: Int, unreadOnly: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight pushes the switch to the end; the label formats the total unread count into
        // the string.
        Text(stringResource(R.string.inbox_unread_only, totalUnread), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The new checked value is ignored and onToggle flips the filter, so the switch only moves
        // once unreadOnly changes.
        Switch(checked = unreadOnly, onCheckedChange = { onToggle() })
    }
}

/** The unread-only row in the composer-level form compiled callers use (InboxHeaderRows' kind 0). */
fun UnreadToggleRow(totalUnread: Int, changed: Int, composer: Composer, onToggle: () -> Unit, unreadOnly: Boolean) =
    composer.compose { UnreadToggleRow(totalUnread, unreadOnly, onToggle) }

/** The category pills: all, then each category in the stored [pillOrder] with its unread count. */
@Composable
fun FilterChipRow(filter: InboxFilterState, unreadCounts: Map<Category, Int>, pillOrder: List<String>, onSelect: (Category?) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // The all pill is selected when no category is chosen, and choosing it passes null.
        item(key = "all") {
            FilterChip(selected = filter.category == null, onClick = { onSelect(null) }, label = { Text(stringResource(R.string.inbox_filter_all)) })
        }
        // The pills in the stored order, drawn by CategoryPill.
        BinScreenLambda5(pillOrder, unreadCounts, filter, onSelect, 5)(this)
    }
}

/** One category pill of [FilterChipRow], with its unread count. */
@Composable
fun CategoryPill(category: Category, filter: InboxFilterState, unreadCounts: Map<Category, Int>, onSelect: (Category?) -> Unit) {
    // Each pill brings its own 8dp gap on its left, so there is no trailing gap after the last
    // pill.
    Spacer(Modifier.width(8.dp))
    // No badge when the category is missing from unreadCounts; a stored count of 0 still shows
    // one.
    FilterChip(
        selected = filter.category == category,
        onClick = { onSelect(category) },
        label = { CategoryLabel(category) },
        trailingIcon = unreadCounts[category]?.let { count -> { CountBadge(count) } },
    )
}

/**
 * The pills of [all] in the stored [order] (names or entries); all of them, in their own order,
 * while nothing is stored.
 */
fun <E : Enum<E>> orderedPills(order: List<*>, all: List<E>): List<E> =
    order.mapNotNull { stored -> all.firstOrNull { it == stored || it.name == stored } }.ifEmpty { all }

/** How far the re-sort of all messages has come. */
@Composable
fun SortingProgressBanner(banner: SortingBanner) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.inbox_sorting, banner.processed, banner.total), style = MaterialTheme.typography.bodyMedium)
        // Total 0 gives 0f instead of the NaN of 0/0; processed 30 of total 120 gives 0.25.
        LinearProgressIndicator(progress = { if (banner.total == 0) 0f else banner.processed.toFloat() / banner.total }, modifier = Modifier.fillMaxWidth())
    }
}

/** One thread: avatar (or the check while selected), sender, time, snippet and category. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InboxRow(item: InboxItem, richAvatars: Boolean, showCategory: Boolean, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Passed on so the thread's content can style unread threads apart.
    val unread = !item.message.isRead
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot shows the check while the row is selected and gets richAvatars negated as its
        // third argument.
        SelectableAvatarSlot(item, selected, !richAvatars)
        Spacer(Modifier.width(12.dp))
        // The weight gives the text column all width left after the avatar and spacer.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The pin icon shows only on pinned threads and is described with the pin action's
                // label.
                if (item.pinned) Icon(Icons.Filled.PushPin, contentDescription = stringResource(R.string.action_pin), Modifier.padding(end = 4.dp))
                // The weighted Box pushes the time label to the row's end, however long the sender
                // line is.
                Box(Modifier.weight(1f)) { BinScreenKtLambda11(item, 0)() }
                Text(item.timeLabel, style = MaterialTheme.typography.labelSmall)
            }
            ThreadContent(item, item.message, unread, showCategory)
        }
    }
}

/** The recycle bin: deleted messages with restore and delete for good, and emptying it, each confirmed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BinScreen(onBack: () -> Unit, viewModel: BinViewModel) {
    // Kept as a State object so the content lambda gets the same state the top bar reads.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val snackbar = remember { SnackbarHostState() }
    val restored = stringResource(R.string.bin_restored)
    // Holds the id (a Long) of the message awaiting the delete-for-good confirm, or null for none.
    // It is typed Any? so the rows and content lambda can share it, and is read back as Long?
    // below, so it must hold only a Long or null.
    val confirmDeleteForever = remember { mutableStateOf<Any?>(null) }
    // The state object goes to the content lambda, while the delegated var below serves this
    // function.
    val confirmEmptyState = remember { mutableStateOf(false) }
    var confirmEmpty by confirmEmptyState
    val restoredAppOnly = stringResource(R.string.bin_restored_app_only)
    // Strings are resolved here in composition and handed to the effect, which runs outside it.
    LaunchedEffect(viewModel) { BinScreenEffect(viewModel, snackbar, restored, restoredAppOnly)(this) }
    // The empty-bin action shows only while the bin has items, so emptying an empty bin cannot be
    // asked for.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.bin_title)) },
                navigationIcon = { TooltipIconButton(stringResource(R.string.action_back), onBack, Icons.AutoMirrored.Filled.ArrowBack) },
                actions = {
                    if (state.items.isNotEmpty()) TooltipIconButton(stringResource(R.string.bin_empty_bin), { confirmEmpty = true }, Icons.Filled.DeleteForever)
                },
            )
        },
        snackbarHost = BinScreenLambda23(snackbar, 0) as (@Composable () -> Unit),
        // The list (rows drawn by BinScreenItemContent) or, once loaded with nothing in it, the empty state.
        content = BinScreenLambda24(uiState as MutableState<*>, viewModel, confirmDeleteForever, confirmEmptyState) as (@Composable (PaddingValues) -> Unit),
    )
    (confirmDeleteForever.value as Long?)?.let { id ->
        AlertDialog(
            onDismissRequest = { confirmDeleteForever.value = null },
            confirmButton = BinScreenLambda26(viewModel, id, confirmDeleteForever as MutableState<Long?>) as (@Composable () -> Unit),
            dismissButton = BinScreenKtLambda20(confirmDeleteForever, 9) as (@Composable () -> Unit),
            title = { Text(stringResource(R.string.bin_delete_forever)) },
            text = { Text(stringResource(R.string.bin_delete_forever_message)) },
        )
    }
    // Confirm runs emptyBin and dismiss clears the flag; the message counts the items as last
    // composed, and the confirm button reads the empty-bin label.
    if (confirmEmpty) {
        ConfirmDeleteDialog(
            stringResource(R.string.bin_empty_confirm_title),
            stringResource(R.string.bin_empty_confirm_message, state.items.size),
            viewModel::emptyBin,
            { confirmEmpty = false },
            stringResource(R.string.bin_empty_bin),
        )
    }
}

/** One deleted message of the bin, with restore and delete for good (confirmed through [confirmDeleteForever]). */
@Composable
fun BinRow(item: InboxItem, viewModel: BinViewModel, confirmDeleteForever: MutableState<Any?>) {
    ListItem(
        headlineContent = { BinScreenKtLambda11(item, 0)() },
        supportingContent = { BinScreenKtLambda12(item.message, 0)() },
        trailingContent = {
            Row {
                // Restore runs at once with no confirm; the result arrives later as a snackbar
                // event.
                TooltipIconButton(stringResource(R.string.bin_restore), { viewModel.restore(item.message.id) }, Icons.Filled.RestoreFromTrash)
                // Deletes nothing here. The action goes through confirmDeleteForever, whose
                // non-null Long value opens BinScreen's dialog.
                TooltipIconButton(stringResource(R.string.bin_delete_forever), BinScreenConfirmAction(item, confirmDeleteForever, 0), Icons.Filled.DeleteForever)
            }
        },
    )
}
