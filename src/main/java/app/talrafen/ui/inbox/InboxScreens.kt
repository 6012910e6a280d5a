package app.talrafen.ui.inbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems

import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.ui.common.`UndoUiEvent$Archived`
import app.talrafen.ui.common.`UndoUiEvent$Deleted`
import app.talrafen.ui.components.CategoryBadge
import app.talrafen.ui.components.EmptyState
import app.talrafen.ui.components.SwipeDismissSnackbarHost
import app.talrafen.ui.components.SwipeableMessageItem
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose

import kotlinx.coroutines.launch

/** The inbox and the recycle bin as compiled callers reach them: the composer and its changed flags last. */
object BinScreenKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun InboxScreen(
        onSelect: Function1<*, *>, onAddRule: Function2<*, *, *>, onCompose: () -> Unit, onSearch: Function0<*>, onSettings: Function0<*>,
        onOpenThread: Function2<*, *, *>, viewModel: InboxViewModel, composer: Composer, changed: Int,
    ) = composer.compose {
        InboxScreen(
            onSelect as (Long) -> Unit, onAddRule as (String, String) -> Unit, onCompose, onSearch as () -> Unit,
            onSettings as () -> Unit, onOpenThread as (Long, String) -> Unit, viewModel,
        )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BinScreen(onBack: Function0<*>, viewModel: BinViewModel, composer: Composer, changed: Int) =
        composer.compose { BinScreen(onBack as () -> Unit, viewModel) }
}

/**
 * The inbox: threads paged by the filter (category pill, unread only), the OTP banner, the
 * sorting banner, rows with swipe actions and long-press selection (archive, delete with
 * confirm, pin, read, block, add rule, select all) with undo, and the search, settings and
 * new-message actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val selection by viewModel.selectionState.collectAsState()
    val filter by viewModel.filter.collectAsState()
    val items = remember(filter) { viewModel.pagedItems(filter) }.collectAsLazyPagingItems()
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val resources = LocalContext.current.resources
    val undoLabel = stringResource(R.string.action_undo)
    val copied = stringResource(R.string.otp_copied)
    var confirmDelete by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        viewModel.undoEventFlow.collect { event ->
            val message = when (event) {
                is `UndoUiEvent$Deleted` -> resources.getQuantityString(R.plurals.undo_deleted, event.count, event.count)
                else -> (event as `UndoUiEvent$Archived`).let { resources.getQuantityString(R.plurals.undo_archived, it.count, it.count) }
            }
            if (snackbar.showSnackbar(message, undoLabel, duration = SnackbarDuration.Short) == SnackbarResult.ActionPerformed) {
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.undo() }
            }
        }
    }
    Scaffold(
        topBar = {
            if (selection.active) InboxSelectionBar(viewModel, selection.selected.size, onAddRule, items.itemSnapshotList.items) { confirmDelete = true }
            else TopAppBar(
                title = { Text(stringResource(R.string.inbox_title)) },
                actions = {
                    TooltipIconButton(stringResource(R.string.action_search), onSearch, Icons.Filled.Search)
                    TooltipIconButton(stringResource(R.string.action_settings), onSettings, Icons.Filled.Settings)
                },
            )
        },
        floatingActionButton = {
            if (!selection.active) FloatingActionButton(onClick = onCompose) {
                Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.action_new_message))
            }
        },
        snackbarHost = { SwipeDismissSnackbarHost(snackbar) },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            state.latestOtp?.let { otp ->
                item(key = "otp_banner") { OtpBannerItem(otp, viewModel, scope, copied, onOpenThread, uiState as androidx.compose.runtime.MutableState<InboxUiState>, snackbar) }
            }
            state.sortingBanner?.let { banner -> item(key = "sorting_banner") { SortingProgressBanner(banner) } }
            item(key = "unread_toggle") { UnreadToggleRow(state.totalUnread, filter.unreadOnly, viewModel::toggleUnread) }
            item(key = "filters") { FilterChipRow(filter, state.unreadCounts, viewModel::selectCategory) }
            if (items.itemCount == 0) {
                item(key = "empty_filter") {
                    if (filter == InboxFilterState(null, false)) EmptyState(Icons.Outlined.Inbox, stringResource(R.string.inbox_empty_title), stringResource(R.string.inbox_empty_subtitle))
                    else EmptyState(Icons.Outlined.Inbox, stringResource(R.string.inbox_empty_filtered), "")
                }
            }
            items(items.itemCount, key = { index -> items.peek(index)?.message?.id ?: -index.toLong() }) { index ->
                val item = items[index] ?: return@items
                val threadId = item.message.threadId
                SwipeableMessageItem(state.swipeStart, state.swipeEnd, state.swipeDeadZone, { action -> viewModel.onSwipe(item, action) }, Modifier) {
                    InboxRow(
                        item, state.richAvatars, filter.category == null, threadId in selection.selected,
                        onClick = {
                            if (selection.active) `InboxScreenKt$$ExternalSyntheticLambda40`(viewModel, threadId)()
                            else { viewModel.markRead(item); onSelect(threadId) }
                        },
                        onLongClick = `InboxScreenKt$$ExternalSyntheticLambda40`(viewModel, threadId),
                    )
                }
            }
        }
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(R.string.selection_delete_messages_title)) },
            text = { Text(stringResource(R.string.selection_delete_messages_message, selection.selected.size)) },
            confirmButton = { TextButton(onClick = { confirmDelete = false; viewModel.deleteSelected() }) { Text(stringResource(R.string.action_delete)) } },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.action_cancel)) } },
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
    val scope = rememberCoroutineScope()
    // Block and add rule act on one thread: its latest message as the list shows it.
    val single = viewModel.selectionState.value.selected.singleOrNull()?.let { id -> shown.firstOrNull { it.message.threadId == id } }
    TopAppBar(
        title = { Text(stringResource(R.string.selection_count, count)) },
        navigationIcon = { TooltipIconButton(stringResource(R.string.action_exit_selection), viewModel::exitSelection, Icons.Filled.Close) },
        actions = {
            TooltipIconButton(stringResource(R.string.action_archive), viewModel::archiveSelected, Icons.Filled.Archive)
            TooltipIconButton(stringResource(R.string.action_delete), onDelete, Icons.Filled.Delete)
            TooltipIconButton(stringResource(R.string.action_mark_read_unread), viewModel::toggleReadSelected, Icons.Filled.MarkEmailRead)
            TooltipIconButton(stringResource(R.string.action_pin), viewModel::togglePinSelected, Icons.Filled.PushPin)
            TooltipIconButton(stringResource(R.string.action_select_all), { scope.launch { viewModel.selectAll() } }, Icons.Filled.SelectAll)
            if (single != null) {
                TooltipIconButton(stringResource(R.string.action_block), { InboxScreenLambda1(viewModel, 0)(single.message.sender) }, Icons.Outlined.Block)
                TextButton(onClick = { viewModel.exitSelection(); onAddRule(single.message.sender, single.message.body) }) {
                    Text(stringResource(R.string.action_add_rule))
                }
            }
        },
    )
}

/** The unread-only switch with the number of unread threads. */
@Composable
fun UnreadToggleRow(totalUnread: Int, unreadOnly: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.inbox_unread_only, totalUnread), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(checked = unreadOnly, onCheckedChange = { onToggle() })
    }
}

/** The category pills: all, then each category with its unread count. */
@Composable
fun FilterChipRow(filter: InboxFilterState, unreadCounts: Map<Category, Int>, onSelect: (Category?) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        item(key = "all") {
            FilterChip(selected = filter.category == null, onClick = { onSelect(null) }, label = { Text(stringResource(R.string.inbox_filter_all)) })
        }
        items(Category.entries, key = { it.name }) { category ->
            Spacer(Modifier.width(8.dp))
            FilterChip(
                selected = filter.category == category,
                onClick = { onSelect(category) },
                label = { CategoryLabel(category) },
                trailingIcon = unreadCounts[category]?.let { count -> { CountBadge(count) } },
            )
        }
    }
}

/** How far the re-sort of all messages has come. */
@Composable
fun SortingProgressBanner(banner: SortingBanner) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.inbox_sorting, banner.processed, banner.total), style = MaterialTheme.typography.bodyMedium)
        LinearProgressIndicator(progress = { if (banner.total == 0) 0f else banner.processed.toFloat() / banner.total }, modifier = Modifier.fillMaxWidth())
    }
}

/** One thread: avatar (or the check while selected), sender, time, snippet and category. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InboxRow(item: InboxItem, richAvatars: Boolean, showCategory: Boolean, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val unread = !item.message.isRead
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectableAvatarSlot(item, selected, !richAvatars)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (item.pinned) Icon(Icons.Filled.PushPin, contentDescription = stringResource(R.string.action_pin), Modifier.padding(end = 4.dp))
                Text(item.display.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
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
    val state by viewModel.uiState.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val restored = stringResource(R.string.bin_restored)
    var deleteId by remember { mutableStateOf<Long?>(null) }
    var confirmEmpty by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.events.collect { snackbar.showSnackbar(restored) } }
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
        snackbarHost = { SwipeDismissSnackbarHost(snackbar) },
    ) { padding ->
        if (state.loaded && state.items.isEmpty()) {
            EmptyState(Icons.Filled.RestoreFromTrash, stringResource(R.string.bin_empty_title), stringResource(R.string.bin_empty_subtitle), Modifier.padding(padding))
        } else LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(state.items, key = { it.message.id }) { item ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.display.name, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                        Text(item.message.body, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
                        CategoryBadge(item.message.category)
                    }
                    TooltipIconButton(stringResource(R.string.bin_restore), { viewModel.restore(item.message.id) }, Icons.Filled.RestoreFromTrash)
                    TooltipIconButton(stringResource(R.string.bin_delete_forever), { deleteId = item.message.id }, Icons.Filled.DeleteForever)
                }
            }
        }
    }
    deleteId?.let { id ->
        AlertDialog(
            onDismissRequest = { deleteId = null },
            text = { Text(stringResource(R.string.bin_delete_forever_message)) },
            confirmButton = {
                TextButton(onClick = { deleteId = null; scope.launch(viewModel.ioDispatcher, block = BinDeleteForeverJob(viewModel, id, null)) }) {
                    Text(stringResource(R.string.bin_delete_forever))
                }
            },
            dismissButton = { TextButton(onClick = { deleteId = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    if (confirmEmpty) {
        AlertDialog(
            onDismissRequest = { confirmEmpty = false },
            title = { Text(stringResource(R.string.bin_empty_confirm_title)) },
            text = { Text(stringResource(R.string.bin_empty_confirm_message, state.items.size)) },
            confirmButton = { TextButton(onClick = { confirmEmpty = false; viewModel.emptyBin() }) { Text(stringResource(R.string.bin_empty_bin)) } },
            dismissButton = { TextButton(onClick = { confirmEmpty = false }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}
