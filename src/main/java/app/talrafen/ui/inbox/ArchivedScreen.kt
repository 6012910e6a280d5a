package app.talrafen.ui.inbox

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.talrafen.R
import app.talrafen.ui.alerts.AlertsScreenPaddedContent
import app.talrafen.ui.components.SelectionState
import androidx.compose.material3.SnackbarHost
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose
import kotlinx.coroutines.launch

/**
 * The archived threads as compiled callers reach them (RecomposeCall kind 11 restarts it):
 * [onOpen] opens a thread by its id.
 */
fun ArchivedScreen(onOpen: (Long) -> Unit, onBack: () -> Unit, vm: ArchivedViewModel, composer: Composer, changed: Int) =
    composer.compose { ArchivedScreenContent(onOpen, onBack, vm) }

/**
 * Archived threads: a tap opens one (or toggles it while selecting), a long press starts a
 * selection; a thread or the selection is unarchived, or deleted after a confirm with a snackbar
 * that undoes it; the selection bar selects all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArchivedScreenContent(onOpen: (Long) -> Unit, onBack: () -> Unit, vm: ArchivedViewModel) {
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    val selectionFlow by vm.selectionState.collectAsStateWithLifecycle()
    val selection = remember { mutableStateOf(selectionFlow) }
    selection.value = selectionFlow
    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalResources.current
    val undoLabel = stringResource(R.string.action_undo)
    // The threads a confirmed delete takes: one thread's id, or null for the selection.
    val confirmDelete = remember { mutableStateOf<List<Long>?>(null) }

    LaunchedEffect(vm) { collectUndoEvents(vm, resources, snackbarHostState, undoLabel) }

    confirmDelete.value?.let { ids ->
        AlertDialog(
            onDismissRequest = { confirmDelete.value = null },
            title = { Text(stringResource(R.string.archived_delete_title)) },
            text = { Text(stringResource(R.string.archived_delete_message)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = null
                    if (ids.isEmpty()) vm.deleteSelected() else ids.forEach(vm::delete)
                }) { Text(stringResource(R.string.ui_action_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }

    Scaffold(
        topBar = {
            if (selectionFlow.active) {
                TopAppBar(
                    title = { Text(stringResource(R.string.selection_count, selectionFlow.selected.size)) },
                    navigationIcon = { TooltipIconButton(stringResource(R.string.action_exit_selection), vm::exitSelection, Icons.Filled.Close) },
                    actions = {
                        TooltipIconButton(stringResource(R.string.action_unarchive), vm::unarchiveSelected, Icons.Filled.Unarchive)
                        TooltipIconButton(stringResource(R.string.ui_action_delete), { confirmDelete.value = emptyList() }, Icons.Filled.Delete)
                        TooltipIconButton(stringResource(R.string.action_select_all), {
                            vm.viewModelScope.launch(vm.ioDispatcher, block = `ArchivedViewModel$selectAll$1`(vm, null))
                        }, Icons.Filled.SelectAll)
                    },
                )
            } else {
                TopAppBar(
                    title = { Text(stringResource(R.string.archived_title)) },
                    navigationIcon = { TooltipIconButton(stringResource(R.string.action_back), onBack, Icons.AutoMirrored.Filled.ArrowBack) },
                )
            }
        },
        // The plain host until ui/components' SwipeDismissSnackbarHost can show a snackbar (its content class has no compiled invoke).
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        // The empty state or the list, as compiled (AlertsScreenPaddedContent variant 2).
        @Suppress("UNCHECKED_CAST")
        AlertsScreenPaddedContent(uiState as MutableState<ArchivedUiState>, selection, vm, onOpen, confirmDelete).invoke(padding, currentComposer, 0)
    }
}

/** One archived thread: a tap opens it or, during a selection, toggles it; delete asks through [confirmDelete]. */
@Composable
internal fun ArchivedThreadItem(
    item: InboxItem, vm: ArchivedViewModel, onOpen: (Long) -> Unit,
    selection: MutableState<SelectionState>, confirmDelete: MutableState<List<Long>?>,
) {
    val threadId = item.message.threadId
    ArchivedRow(
        item, threadId in selection.value.selected, item.pinned,
        remember(vm, threadId, onOpen) { ThreadTapAction(vm, threadId, onOpen, selection) },
        remember(vm, threadId) { ArchivedThreadAction(vm, threadId, 0) },
        remember(vm, threadId) { ArchivedThreadAction(vm, threadId, 1) },
        { confirmDelete.value = listOf(threadId) },
        currentComposer, 0,
    )
}
