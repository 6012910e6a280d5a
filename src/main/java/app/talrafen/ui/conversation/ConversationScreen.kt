/*
 * The conversation screen and its parts. ConversationScreen collects the view model's ui state,
 * selection and paged items, and keeps each dialog's target in remembered state. A dialog shows
 * while its holder is non-null, and its buttons clear the holder before they run their action.
 * MessageBubble draws one message. MessageComposerBar reads the draft, the staged attachments and
 * the SIM from the view model's ConversationDraft and ComposerAttachments. ScheduleTimePick asks
 * for a date, then a time. The overloads that take a Composer and flag ints let Composer-level
 * callers reach these composables: they wrap the call in compose, some inside a restart group
 * whose update scope runs them again on recomposition.
 */
package app.talrafen.ui.conversation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.talrafen.R
import app.talrafen.data.db.AttachmentEntity
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MmsStatus
import app.talrafen.domain.model.SubCategory
import app.talrafen.notification.OtpClipboard
import app.talrafen.ui.components.AttachmentChip
import app.talrafen.ui.components.AttachmentErrorText
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.components.ConfirmDeleteDialog
import app.talrafen.ui.components.LinkifiedBodyText
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.components.SwipeDismissSnackbarHost
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose
import app.talrafen.ui.finance.FinanceItemContent
import app.talrafen.ui.inbox.BinScreenLambda26
import app.talrafen.ui.inbox.BinScreenLambda5
import app.talrafen.ui.inbox.InboxScreenCallbacks
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs one of the view model's jobs on its scope, off the main thread. */
private fun ConversationViewModel.run(job: suspend (CoroutineScope) -> Unit) {
    // The job runs on viewModelScope, not on the screen's rememberCoroutineScope, so leaving the
    // composition does not cancel it. It gets the launched coroutine's own scope as its argument.
    viewModelScope.launch(ioDispatcher) { job(this) }
}

/**
 * One thread: its messages newest at the bottom with date separators, links (a scam message's link
 * asks first), MMS attachments, delivery labels and the message a notification opened it at; the
 * reply bar (draft, attachments, SIM, send and schedule) or the notice that the sender takes no
 * replies; selection with copy, share, forward, select all, copy OTP, add rule and delete with undo.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationScreen(
    onBack: () -> Unit,
    onAddRule: (String, String) -> Unit,
    onForward: (String) -> Unit,
    viewModel: ConversationViewModel,
) {
    // Kept as a State rather than read through `by`, because the same object is cast to
    // MutableState and handed to the top bar and the list rows. state is the snapshot this
    // composition reads.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // Kept as a State for the same reason, and cast and passed to the bar and rows. selection is
    // the delegated read this function uses for the delete count.
    val selectionState = viewModel.selectionState.collectAsState()
    val selection by selectionState
    // These are the paged rows the list draws. itemCount and itemSnapshotList below change as
    // pages load, and that change restarts the effects keyed on them.
    val items = viewModel.pagedItems.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Dialog holders: null keeps the dialog closed, and a message id opens it for that message.
    // retryId, scheduleId, mmsRetryId and detailsId are handed to the list rows, which set them.
    val retryId = remember { mutableStateOf<Long?>(null) }
    val scheduleId = remember { mutableStateOf<Long?>(null) }
    val mmsRetryId = remember { mutableStateOf<Long?>(null) }
    val detailsId = remember { mutableStateOf<Long?>(null) }
    // This holds a BodyLink, typed Any?, and is cast back where the warning dialog reads it.
    val scamLink = remember { mutableStateOf<Any?>(null) }
    // Starts as false and is tested with == true, so only the Boolean true opens the delete
    // dialog. The top bar gets it cast to MutableState<Boolean>.
    val confirmDelete = remember { mutableStateOf<Any?>(false) }
    // The schedule pick: null none, -1 a new message, else the scheduled message whose time is edited.
    val schedulePick = remember { mutableStateOf<Long?>(null) }
    // Built once, from the highlightTarget the view model has at first composition. With no key to
    // remember, a later change of that value is not picked up here.
    val highlight = remember { MessageHighlightState(viewModel.highlightTarget) }
    val highlightedItemId = remember { mutableStateOf<Long?>(null) }
    val viewer = remember { mutableStateOf<AttachmentEntity?>(null) }
    // The strings are read here in composition because the effects and callbacks that use them run
    // outside it, where stringResource can't be called.
    val scheduleTip = stringResource(R.string.conversation_schedule_tip)
    val noLinkHandler = stringResource(R.string.conversation_no_link_handler)
    val otpCopied = stringResource(R.string.otp_copied)

    // This reruns each time the loaded item count changes, so the highlight target is looked for
    // again as more pages arrive.
    LaunchedEffect(items.itemCount) { highlightTargetEffect(items, highlight, listState, viewModel, highlightedItemId) }
    // Keyed on the highlighted id, so a new highlight cancels the previous run of the clearing
    // effect and starts a fresh one.
    LaunchedEffect(highlightedItemId.value) { highlightClearEffect(highlight, highlightedItemId) }
    // Keyed on the view model, so each of these effects starts once per view model and lives while
    // the screen is composed.
    LaunchedEffect(viewModel) { scrollToBottomEffect(viewModel, listState) }
    LaunchedEffect(viewModel) { scheduleTipEffect(viewModel, snackbar, scheduleTip) }
    // These are read in composition and passed by value into the effects below.
    val resources = context.resources
    val undoLabel = stringResource(R.string.action_undo)
    val sent = stringResource(R.string.conversation_message_sent)
    val notSent = stringResource(R.string.conversation_failed_dialog_title)
    val retryLabel = stringResource(R.string.action_retry)
    // Deleted messages come back with undo; a reply's result is told, a failed one with its retry.
    LaunchedEffect(viewModel) { undoEventEffect(viewModel, resources, snackbar, undoLabel) }
    LaunchedEffect(viewModel) { collectConversationEvents(viewModel, snackbar, sent, notSent, retryLabel) }

    // ACTION_VIEW opens the URL in whatever app handles it. NEW_TASK lets the start work from a
    // context that may not be an activity.
    fun openUrl(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
            // ActivityNotFoundException means no installed app takes the URL. The notice is
            // launched on the screen's scope because this runs from a click, outside composition.
            scope.launch { linkHandlerMissingSnackbar(snackbar, noLinkHandler) }
        }
    }
    // Copies the code; below Android 13, which shows its own note of what was copied, a snackbar says so.
    val copyOtp: (String) -> Unit = BinScreenLambda5(viewModel, scope, snackbar, otpCopied, 3)
    // A bubble's code button stores its code here before the row hands on its message.
    val copiedText = remember { mutableStateOf<String?>(null) }
    // A link asks first when its message is marked as a scam.
    val onLinkClick = { item: ConversationItem -> { link: BodyLink -> if (item.message?.subCategory == SubCategory.SCAM) scamLink.value = link else openUrl(link.url) } }
    // The thread's stored MMS parts by message, read again as the loaded messages change (a new one, a finished download).
    val attachmentsById = remember { mutableStateOf(emptyMap<Long, List<AttachmentEntity>>()) }
    // The parts are grouped by messageId, so each bubble looks up its own list. For example, parts
    // of messages 7, 7 and 9 give {7: [a, b], 9: [c]}. A message with no parts is absent from the
    // map, and the row gets no entry for it.
    LaunchedEffect(items.itemSnapshotList.items) { attachmentsById.value = viewModel.attachmentDao.forThreadOnce(viewModel.threadId).groupBy { it.messageId } }

    // imePadding lifts the whole scaffold, reply bar included, above the on-screen keyboard.
    Scaffold(
        topBar = {
            // The forward, add-rule and call actions; the rest the bar builds from the view model.
            ConversationTopBarLambda(items, viewModel, LocalClipboardManager.current, { text -> viewModel.exitSelection(); onForward(text as String) }, context,
                copyOtp as (Any?) -> Unit, { address, body -> onAddRule(address as String, body as String) }, uiState as MutableState<ConversationUiState>,
                selectionState as MutableState<SelectionState>, confirmDelete as MutableState<Boolean>, scope, state.title, snackbar, onBack,
                { link -> openUrl(link as String) })(currentComposer, 0)
        },
        bottomBar = {
            if (state.loaded) {
                // Nothing shows in the bottom slot until the state is loaded; after that,
                // repliable picks the composer or the notice. The schedule button sets -1, the
                // marker for a new message in schedulePick.
                if (state.repliable) MessageComposerBar(viewModel, { schedulePick.value = -1L })
                else NotRepliableBar()
            }
        },
        snackbarHost = { SwipeDismissSnackbarHost(snackbar) },
        modifier = Modifier.imePadding(),
    ) { padding ->
        // The rows are the compiled list's (ConversationListContent): a day's first message gets its date, then its bubble.
        LazyColumn(Modifier.fillMaxSize().padding(padding), state = listState, reverseLayout = true, contentPadding = PaddingValues(8.dp),
            content = ConversationListContent(items, selectionState as MutableState<SelectionState>, viewModel, retryId, scheduleId, mmsRetryId, detailsId, onLinkClick,
                { _: ConversationItem -> copiedText.value?.let(copyOtp) }, highlightedItemId, uiState as MutableState<ConversationUiState>, attachmentsById, viewer, copiedText) as LazyListScope.() -> Unit)
    }

    (scamLink.value as BodyLink?)?.let { link ->
        AlertDialog(
            onDismissRequest = { scamLink.value = null },
            title = ConversationScamLinkLambda(link, 0) as (@Composable () -> Unit),
            text = ConversationScamLinkLambda(link, 1) as (@Composable () -> Unit),
            confirmButton = {
                TextButton(onClick = { scamLink.value = null; openUrl(link.url) }) {
                    // Buttons by kind, as ConversationScamLinkLambda words the warning: 2 a call link, 3 a payment link.
                    Text(stringResource(when (link.kind.ordinal) { 2 -> R.string.link_scam_call; 3 -> R.string.link_scam_pay; else -> R.string.link_scam_open }))
                }
            },
            dismissButton = { TextButton(onClick = { scamLink.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    // The failed-send dialog. Both buttons get retryId, so they can close the dialog, and the id
    // of the message they act on.
    retryId.value?.let { id ->
        AlertDialog(
            onDismissRequest = { retryId.value = null },
            title = failedDialogTitle as (@Composable () -> Unit),
            text = { Text(stringResource(R.string.conversation_failed_dialog_message)) },
            confirmButton = BinScreenLambda26(retryId, viewModel, id, 1) as (@Composable () -> Unit),
            dismissButton = BinScreenLambda26(retryId, viewModel, id, 2) as (@Composable () -> Unit),
        )
    }
    // The MMS-download dialog. Its confirm button comes from the same builder with kind 3; cancel
    // only closes the dialog.
    mmsRetryId.value?.let { id ->
        AlertDialog(
            onDismissRequest = { mmsRetryId.value = null },
            title = { Text(stringResource(R.string.mms_download_failed)) },
            text = { Text(stringResource(R.string.mms_failed_tap_retry)) },
            confirmButton = BinScreenLambda26(mmsRetryId, viewModel, id, 3) as (@Composable () -> Unit),
            dismissButton = { TextButton(onClick = { mmsRetryId.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    // The scheduled-message dialog offers edit time, send now and cancel. Each button clears
    // scheduleId first, so the dialog closes before the work starts.
    scheduleId.value?.let { id ->
        AlertDialog(
            onDismissRequest = { scheduleId.value = null },
            title = scheduledDialogTitle as (@Composable () -> Unit),
            text = scheduledDialogMessage as (@Composable () -> Unit),
            confirmButton = {
                Row {
                    // Editing hands the same id on to schedulePick, so the time picker opens for
                    // this message rather than for a new one.
                    TextButton(onClick = { scheduleId.value = null; schedulePick.value = id }) { Text(stringResource(R.string.conversation_schedule_edit_time)) }
                    // Send now and cancel run on the view model's scope off the main thread, so
                    // they finish even if the screen goes away.
                    TextButton(onClick = { scheduleId.value = null; viewModel.run(ConversationSendScheduledNowJob(viewModel, id, null)) }) { Text(stringResource(R.string.conversation_schedule_send_now)) }
                }
            },
            dismissButton = { TextButton(onClick = { scheduleId.value = null; viewModel.run(ConversationCancelScheduleJob(viewModel, id, null)) }) { Text(stringResource(R.string.conversation_schedule_cancel)) } },
        )
    }
    // The picker is closed before the chosen time is acted on. The id tells a new message (-1)
    // from an existing scheduled one.
    schedulePick.value?.let { id ->
        ScheduleTimePick({ schedulePick.value = null }) { at ->
            schedulePick.value = null
            // The body must be read before the draft is cleared. Clearing it first would schedule
            // an empty text.
            if (id == -1L) {
                val body = viewModel.conversationDraft.text.value
                // Setting the draft to "" sends it through ConversationDraft's collector, which
                // passes "" to saveDraft for this thread.
                viewModel.conversationDraft.draftText.value = ""
                // The address is read from uiState at the moment the time is confirmed, not from
                // the state captured at composition.
                viewModel.run(ConversationScheduleSendJob(viewModel, uiState.value.address, body, at, null))
            } else {
                // An existing scheduled message keeps its id and only gets the new time.
                viewModel.run(ConversationEditScheduleJob(viewModel, id, at, null))
            }
        }
    }
    // The message count shown comes from the current selection's size. Confirm runs
    // ConversationActionCallback with kind 0, and dismiss only closes the dialog.
    if (confirmDelete.value == true) {
        ConfirmDeleteDialog(
            stringResource(R.string.selection_delete_messages_title),
            stringResource(R.string.selection_delete_messages_message, selection.selected.size),
            { ConversationActionCallback(viewModel, confirmDelete, 0)() },
            { confirmDelete.value = false },
        )
    }
    // An opened attachment shows in the viewer dialog; closing it clears viewer.
    viewer.value?.let { MmsImageViewerDialog(it, { viewer.value = null }, currentComposer, 0) }
}

/** The thread in the composer-level form compiled callers use (InboxSectionCalls' kind 3). */
@JvmName("ConversationScreenComposer")
@Suppress("UNCHECKED_CAST")
fun ConversationScreen(onBack: Function0<*>, onAddRule: Function2<*, *, *>, onForward: Function1<*, *>, viewModel: ConversationViewModel,
                       composer: Composer, changed: Int) =
    composer.compose { ConversationScreen(onBack as () -> Unit, onAddRule as (String, String) -> Unit, onForward as (String) -> Unit, viewModel) }

/** The top bar while messages are selected: count, exit, copy, delete, forward, and the menu (share, select all, copy OTP, add rule). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConversationSelectionBar(
    onExit: () -> Unit,
    count: Int,
    single: ConversationItem?,
    onCopy: () -> Unit,
    onDelete: () -> Unit,
    onForward: () -> Unit,
    onShare: () -> Unit,
    onSelectAll: () -> Unit,
    onCopyOtp: (String) -> Unit,
    onAddRule: (String) -> Unit,
) {
    // The overflow menu's open flag lives here, so it survives recompositions of the actions. It
    // is passed to TopBarActionsContent along with the menu's callbacks.
    val menuOpen = remember { mutableStateOf(false) }
    TopAppBar(
        title = { Text(stringResource(R.string.selection_count, count)) },
        navigationIcon = { TooltipIconButton(stringResource(R.string.action_exit_selection), onExit, Icons.Filled.Close) },
        actions = {
            TopBarActionsContent(onCopy, onDelete, onForward, menuOpen, single, onShare, onSelectAll, onCopyOtp, onAddRule)(this, currentComposer, 0)
        },
    )
}

/** MMS parts under the names the compiled row and bubble give them. */
internal typealias PduPart = AttachmentEntity
/**
 * Both aliases name AttachmentEntity itself, so casts between PduPart, Attachment and
 * AttachmentEntity never change the value's type.
 */
internal typealias Attachment = AttachmentEntity

/** The row's content as the compiled list (ConversationListContent) builds it: a plain (scope, index, composer, changed) function over ConversationItemContent. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun `ConversationScreenKt$$ExternalSyntheticLambda31`(
    items: LazyPagingItems<*>, selectionState: MutableState<*>, model: ConversationViewModel, retryId: MutableState<*>?, scheduleId: MutableState<*>?,
    mmsRetryId: MutableState<*>?, detailsId: MutableState<*>?, onOpen: Function1<*, *>, onAction: Function1<*, *>, highlightedId: MutableState<*>?,
    uiState: MutableState<*>?, attachmentsById: MutableState<*>?, selectedPart: MutableState<*>?, copiedText: MutableState<*>?,
): (LazyItemScope, Int, Composer, Int) -> Unit {
    // The casts are unchecked. Generic arguments are erased at run time, so a holder of the wrong
    // element type fails only where its value is used. The row content is built once per call of
    // this function.
    val row = ConversationItemContent(items as LazyPagingItems<ConversationItem>, selectionState as MutableState<SelectionState>, model,
        retryId as MutableState<Long?>, scheduleId as MutableState<Long?>, mmsRetryId as MutableState<Long?>, detailsId as MutableState<Long?>,
        onOpen as (ConversationItem) -> (BodyLink) -> Unit, onAction as (ConversationItem) -> Unit, highlightedId as MutableState<Long?>,
        uiState as MutableState<ConversationUiState>, attachmentsById as MutableState<Map<Long, List<PduPart>>>, selectedPart as MutableState<PduPart?>,
        copiedText as MutableState<String?>)
    // The returned function ignores its changed flags and composes the row for the given scope and
    // index.
    return { scope, index, composer, _ -> composer.compose { row(scope, index) } }
}

/** One message as the row (ConversationItemContent) draws it; with [showTransactionDetails] its parsed fields go under it. */
@Composable
internal fun MessageBubble(
    item: ConversationItem,
    highlighted: Boolean,
    selected: Boolean,
    showTransactionDetails: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onLinkClick: (ConversationItem) -> (BodyLink) -> Unit,
    showDetails: Boolean,
    selectionActive: Boolean,
    attachments: List<PduPart>,
    onOpenAttachment: (PduPart) -> Unit,
    onCopyOtp: (String) -> Unit,
) = MessageBubble(item, highlighted, selected, showTransactionDetails, onClick, onLongClick, onLinkClick, showDetails, selectionActive, attachments,
    onOpenAttachment, onCopyOtp, currentComposer, 0, 0)

/** The bubble as composer-level code calls it; a recomposition restarts it through ConversationMessageBubbleLambda. */
@JvmName("MessageBubbleComposer")
@Suppress("UNCHECKED_CAST")
internal fun MessageBubble(
    item: ConversationItem, highlighted: Boolean, selected: Boolean, showTransactionDetails: Boolean, onClick: Function0<*>, onLongClick: Function0<*>,
    onLinkClick: Function1<*, *>, showDetails: Boolean, selectionActive: Boolean, attachments: List<*>, onOpenAttachment: Function1<*, *>, onCopyOtp: Function1<*, *>,
    composer: Composer, changed: Int, changed1: Int,
) {
    // The fixed key marks this restart group. The same key must be used each time, or Compose
    // treats the bubble as a different group.
    val restart = composer.startRestartGroup(-1470113584)
    restart.compose {
        // The private overload takes showDetails before the callbacks. onLinkClick is applied to
        // the item here, so the bubble gets a handler already bound to its message.
        MessageBubble(item, highlighted, selected, showTransactionDetails, showDetails, onClick as () -> Unit, onLongClick as () -> Unit,
            (onLinkClick as (ConversationItem) -> (BodyLink) -> Unit)(item), onCopyOtp as (String) -> Unit, attachments as List<AttachmentEntity>, onOpenAttachment as (AttachmentEntity) -> Unit)
    }
    // endRestartGroup returns null when nothing in the group read observable state. Otherwise the
    // lambda given to updateScope is what Compose calls to redraw the bubble alone.
    restart.endRestartGroup()?.updateScope(ConversationMessageBubbleLambda(item, highlighted, selected, showTransactionDetails, onClick as () -> Unit,
        onLongClick as () -> Unit, onLinkClick as (Any?) -> Unit, showDetails, selectionActive, attachments as List<Attachment>, onOpenAttachment as (Any?) -> Unit,
        onCopyOtp as (Attachment) -> Unit, changed, changed1))
}

/** One message: its attachments, body with links, time, SIM and delivery label, parsed fields, details when tapped, and a copy button for its code. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageBubble(
    item: ConversationItem,
    highlighted: Boolean,
    selected: Boolean,
    showTransactionDetails: Boolean,
    showDetails: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onLinkClick: (BodyLink) -> Unit,
    onCopyOtp: (String) -> Unit,
    attachments: List<AttachmentEntity>,
    onOpenAttachment: (AttachmentEntity) -> Unit,
) {
    // In this bubble, message may be null; every read of it below falls back when it is.
    val colors = MaterialTheme.colorScheme
    val message = item.message
    // Outgoing bubbles sit at the end edge and incoming ones at the start.
    Box(Modifier.fillMaxWidth().padding(vertical = 2.dp), contentAlignment = if (item.outgoing) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = when {
                selected -> colors.secondaryContainer
                highlighted -> colors.tertiaryContainer
                item.outgoing -> colors.primaryContainer
                else -> colors.surfaceVariant
            },
            modifier = Modifier.widthIn(max = 300.dp).combinedClickable(onClick = onClick, onLongClick = onLongClick),
        ) {
            // The order inside the bubble is attachments, MMS status, body, code button, parsed
            // fields, then details.
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // The fully qualified name picks this file's Composer-level AttachmentChip over
                // the imported ui.components one.
                for (attachment in attachments) app.talrafen.ui.conversation.AttachmentChip(attachment, { onOpenAttachment(attachment) }, currentComposer, 0)
                // The downloading note shows for either direction. The failure note shows only for
                // incoming messages, so an outgoing FAILED MMS gets no line here.
                when (message?.mmsStatus) {
                    MmsStatus.PENDING -> Text(stringResource(R.string.mms_downloading), style = MaterialTheme.typography.bodySmall)
                    MmsStatus.FAILED -> if (!item.outgoing) Text(stringResource(R.string.mms_download_failed) + " · " + stringResource(R.string.mms_failed_tap_retry), style = MaterialTheme.typography.bodySmall, color = colors.error)
                    else -> {}
                }
                // A blank body, as in a picture-only message, draws no text at all.
                if (item.body.isNotBlank()) LinkifiedBodyText(item.body, onLinkClick, style = MaterialTheme.typography.bodyLarge)
                // The button shows only when a code was extracted, and it hands that code to
                // onCopyOtp.
                message?.extractedOtp?.let { otp ->
                    TextButton(onClick = { onCopyOtp(otp) }) { Text(stringResource(R.string.action_copy_otp)) }
                }
                // visible is always true, so the content is always shown. FinanceItemContent
                // returns a function over the AnimatedVisibility scope, and this calls it with
                // that scope.
                AnimatedVisibility(true) { FinanceItemContent(item, showTransactionDetails)(this) }
                // The medium localized date and time is in the device's zone, with the sender on a
                // second line. With no stored message, the second line is empty.
                if (showDetails) {
                    Text(
                        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(Instant.ofEpochMilli(item.timestamp).atZone(ZoneId.systemDefault())) +
                            "\n" + (message?.sender ?: ""),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * As an expression, this when must cover every DeliveryStatus and null, so a new status value will
 * not compile until it gets a label here.
 */
@Composable
internal fun deliveryLabel(item: ConversationItem): String? = when (item.deliveryStatus) {
    // A scheduled message shows its scheduledAt time, or its timestamp when scheduledAt is null,
    // in the short localized format.
    DeliveryStatus.SCHEDULED -> stringResource(R.string.conversation_scheduled_for,
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(Instant.ofEpochMilli(item.message?.scheduledAt ?: item.timestamp).atZone(ZoneId.systemDefault())))
    // Sending and queued share one label.
    DeliveryStatus.SENDING, DeliveryStatus.QUEUED -> stringResource(R.string.conversation_sending)
    DeliveryStatus.FAILED -> stringResource(R.string.conversation_not_sent)
    DeliveryStatus.SENT -> stringResource(R.string.conversation_sent)
    DeliveryStatus.DELIVERED -> stringResource(R.string.conversation_delivered)
    null -> null
}

/** An MMS part in its bubble: the picture, or a chip naming the attachment; a tap opens the viewer. */
@Composable
private fun MmsAttachmentContent(attachment: AttachmentEntity, onOpen: () -> Unit) {
    // Decoded once per attachment; remember(attachment) decodes again only for another part.
    val context = LocalContext.current
    val bitmap = remember(attachment) {
        if (!attachment.mimeType.startsWith("image/")) null
        else runCatching { context.contentResolver.openInputStream(attachmentUri(context, attachment))?.use { BitmapFactory.decodeStream(it) } }.getOrNull()?.asImageBitmap()
    }
    // A decoded picture is capped at 240dp wide and opens the viewer on tap.
    if (bitmap != null) {
        Image(bitmap, stringResource(R.string.mms_snippet_photo), Modifier.widthIn(max = 240.dp).clickable(onClick = onOpen))
    } else {
        TextButton(onClick = onOpen) {
            Icon(Icons.Filled.AttachFile, contentDescription = null)
            Text(stringResource(if (attachment.mimeType.startsWith("image/")) R.string.mms_snippet_photo else R.string.mms_snippet_attachment))
        }
    }
}

/** A message's MMS parts in its bubble, each opened with [onOpen]. */
@Composable
internal fun MmsAttachmentContent(attachments: List<AttachmentEntity>, onOpen: (AttachmentEntity) -> Unit) {
    // Each part gets its own content, and its tap opens that part.
    for (attachment in attachments) MmsAttachmentContent(attachment) { onOpen(attachment) }
}

/** An attachment opened from its bubble, with open-in-app and share. */
@Composable
private fun MmsImageViewer(attachment: AttachmentEntity, onDismiss: () -> Unit) {
    // The dialog body shows the same picture or chip. Its tap uses the kind 1 action, and the
    // button labelled share uses kind 0.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (attachment.mimeType.startsWith("image/")) R.string.mms_snippet_photo else R.string.mms_snippet_attachment)) },
        text = { MmsAttachmentContent(attachment, MmsAttachmentsIntentAction(context, attachment, 1)) },
        confirmButton = { TextButton(onClick = MmsAttachmentsIntentAction(context, attachment, 0)) { Text(stringResource(R.string.mms_viewer_share)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mms_viewer_close)) } },
    )
}

/** The viewer as composer-level code calls it; a recomposition restarts it through MmsAttachmentsContent. */
internal fun MmsImageViewerDialog(attachment: AttachmentEntity, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    // The key differs from AttachmentChip's by one, so the two restart groups stay distinct.
    val restart = composer.startRestartGroup(-1391541205)
    restart.compose { MmsImageViewer(attachment, onDismiss) }
    restart.endRestartGroup()?.updateScope(MmsAttachmentsContent(attachment, onDismiss, changed, 0))
}

/** An attachment in its bubble, as composer-level code calls it; restarted likewise. */
internal fun AttachmentChip(attachment: AttachmentEntity, onOpen: () -> Unit, composer: Composer, changed: Int) {
    // The restart passes kind 1 to MmsAttachmentsContent, where the viewer passes 0, so the update
    // scope rebuilds the chip and not the viewer.
    val restart = composer.startRestartGroup(-1391541206)
    restart.compose { MmsAttachmentContent(attachment, onOpen) }
    restart.endRestartGroup()?.updateScope(MmsAttachmentsContent(attachment, onOpen, changed, 1))
}

/** The reply bar: staged attachments, the draft (kept as the thread's draft), SIM switch, attach, schedule and send. */
@Composable
private fun MessageComposerBar(viewModel: ConversationViewModel, onSchedule: () -> Unit) {
    // All of the bar's state comes from the view model's composer helpers, so it survives the bar
    // leaving and re-entering composition.
    val context = LocalContext.current
    val draft by viewModel.conversationDraft.text.collectAsState()
    val attachments by viewModel.composerAttachments.attachments.collectAsState()
    val error by viewModel.composerAttachments.error.collectAsState()
    val simUi by viewModel.simUi.collectAsState()
    val attachMenu = remember { mutableStateOf(false) }
    // GetContent returns null when the picker is backed out of; only a real uri is staged.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) viewModel.addAttachment(uri) }
    // onCameraResult does nothing unless cameraUri was called first, which the camera item below
    // does right before launch.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> viewModel.composerAttachments.onCameraResult(taken) }
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            if (attachments.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keyed by id, so each chip keeps its own slot as others are removed. This is
                    // the two-argument chip from ui.components, and its action removes the
                    // attachment.
                    items(attachments, key = { it.id }) { AttachmentChip(it, viewModel::removeAttachment) }
                }
            }
            // The error stays shown until the next staging attempt sets it or consume resets it to
            // null.
            error?.let { AttachmentErrorText(it) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box {
                    TooltipIconButton(stringResource(R.string.conversation_attach), { attachMenu.value = true }, Icons.Filled.AttachFile)
                    DropdownMenu(expanded = attachMenu.value, onDismissRequest = { attachMenu.value = false }) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.conversation_attach_photo)) }, onClick = { attachMenu.value = false; pick.launch("image/*") })
                        // cameraUri creates the target file and records it before the camera
                        // starts. Its result then finds, stages and deletes that file.
                        DropdownMenuItem(text = { Text(stringResource(R.string.conversation_attach_camera)) }, onClick = { attachMenu.value = false; camera.launch(viewModel.composerAttachments.cameraUri()) })
                    }
                }
                // The SIM switch shows only when simUi says it should.
                if (simUi.visible) {
                    // The callback's result, when it is a non-null SimUiState, is announced in a
                    // toast with that SIM's slot and name suffix.
                    TextButton(onClick = {
                        (CycleSimOrExitCallback(viewModel, 0)() as SimUiState?)?.let { sim ->
                            Toast.makeText(context, "Sends with SIM ${sim.slot}${sim.nameSuffix}", Toast.LENGTH_LONG).show()
                        }
                    }) {
                        Icon(Icons.Filled.SimCard, contentDescription = null)
                        Text(stringResource(R.string.conversation_sim, simUi.slot))
                    }
                }
                // Each keystroke goes to setDraft, and the text shown is the draft flow's value,
                // so the field follows ConversationDraft.
                OutlinedTextField(
                    value = draft,
                    onValueChange = viewModel::setDraft,
                    placeholder = { Text(stringResource(R.string.conversation_reply_hint)) },
                    modifier = Modifier.weight(1f),
                )
                // This opens ScheduleTimePick through schedulePick = -1, set by the screen's
                // onSchedule.
                TooltipIconButton(stringResource(R.string.conversation_schedule), onSchedule, Icons.Filled.Schedule)
                // The send action is built with ConversationActionCallback kind 1 and a new state
                // holding this composition's draft text.
                TooltipIconButton(stringResource(R.string.action_send), ConversationActionCallback(viewModel, mutableStateOf(draft), 1)::invoke, Icons.AutoMirrored.Filled.Send)
            }
        }
    }
}

/** Instead of the reply bar, for a sender no reply can reach. */
@Composable
internal fun NotRepliableBar() {
    // The notice's content is notRepliableText, cast to a composable and invoked inside the
    // surface.
    Surface(tonalElevation = 3.dp) { (notRepliableText as (@Composable () -> Unit))() }
}

/** NotRepliableBar as compiled callers reach it (the flags first, the composer's own form being taken by the composable). */
internal fun NotRepliableBar(changed: Int, composer: Composer) = composer.compose { NotRepliableBar() }

/**
 * The reply bar as compiled callers reach it: the draft and its setter, send, the SIM and its switch, schedule, the
 * title, the staged attachments, attach, remove and the attachment error. The bar reads these from the view model the
 * draft setter is bound to.
 */
@Suppress("UNCHECKED_CAST")
internal fun MessageComposerBar(
    draft: String, onDraftChange: Function1<*, *>, onSend: Function0<*>, sim: SimUiState, onCycleSim: Function0<*>, onSchedule: Function0<*>,
    title: String, modifier: Modifier?, attachments: List<*>, onAttach: Function0<*>, onRemove: Function1<*, *>, error: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = composer.compose {
    // The view model is taken from onDraftChange, which must be a bound callable reference to a
    // ConversationViewModel member such as viewModel::setDraft. A plain lambda there fails this
    // cast. The other arguments are not read.
    MessageComposerBar((onDraftChange as kotlin.jvm.internal.CallableReference).boundReceiver as ConversationViewModel, onSchedule as () -> Unit)
}

/** The date, then the time, of a scheduled send; a past time is refused with a toast. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScheduleTimePick(onDismiss: () -> Unit, onPicked: (Long) -> Unit) {
    val context = LocalContext.current
    // Offered first: an hour from now.
    val soon = remember { java.time.LocalDateTime.now().plusHours(1) }
    // The date picker works in UTC midnight millis, so the local date is converted at the start of
    // its day in UTC. At 23:30 local, soon is 00:30 the next day, so both the date and the time
    // default to that day.
    val dateState = rememberDatePickerState(soon.toLocalDate().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
    // The time picker starts at soon's hour and minute.
    val timeState = rememberTimePickerState(soon.hour, soon.minute)
    val dateChosen = remember { mutableStateOf(false) }
    val past = stringResource(R.string.conversation_schedule_past)
    // There are two steps: the date dialog until OK sets dateChosen, then the time dialog. OK
    // stays disabled while no date is selected, and either dialog's dismiss calls onDismiss.
    if (!dateChosen.value) {
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = { dateChosen.value = true }, enabled = dateState.selectedDateMillis != null) { Text(stringResource(R.string.action_ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        ) { DatePicker(dateState) }
    } else {
        // Confirm hands both picker states, the context and the past-time text to
        // InboxScreenCallbacks, which is given onPicked to report the chosen time.
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { TimePicker(timeState) },
            confirmButton = { TextButton(onClick = InboxScreenCallbacks(dateState, timeState, context, past, onPicked)) { Text(stringResource(R.string.conversation_schedule)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}
