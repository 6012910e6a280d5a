/*
 * Draws the new-message screen from ComposeMessageViewModel: the recipient area and suggestions in
 * the body, and the attachment row, body field and send button in the bottom bar. Three state
 * flows are collected, and every user action goes straight to a view-model method, which updates
 * those flows and so recomposes the screen. A non-null sentThreadId, set once a send or schedule
 * finishes, hands the thread id to onSent.
 */
package app.talrafen.ui.composemsg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.talrafen.R
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose
import app.talrafen.ui.rules.AttachmentScan

/** The new-message screen as compiled callers reach it: the composer and its changed flags last. */
fun ComposeMessageScreen(onBack: () -> Unit, onSent: (Long) -> Unit, vm: ComposeMessageViewModel, composer: Composer, changed: Int) =
    composer.compose { ComposeMessageScreenContent(onBack, onSent, vm) }

/**
 * A new message: the recipient field with contact suggestions (a picked contact shows with a
 * button that changes it), the staged attachments, the body and send. Once sent, [onSent] opens
 * the thread the message went to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ComposeMessageScreenContent(onBack: () -> Unit, onSent: (Long) -> Unit, vm: ComposeMessageViewModel) {
    // Collected with the lifecycle, so updates stop arriving while the screen is below STARTED.
    val ui by vm.state.collectAsStateWithLifecycle()
    // The view model refills this by searching whenever recipientQuery changes, with at most
    // SUGGESTION_LIMIT (8) entries.
    val suggestions by vm.suggestions.collectAsStateWithLifecycle()
    val attachments by vm.composerAttachments.attachments.collectAsStateWithLifecycle()
    // The effect is keyed on the id, so it relaunches only when sentThreadId changes. A change
    // from null to 42 calls onSent(42) once; a null id, as when the sent message is not found,
    // calls nothing.
    LaunchedEffect(ui.sentThreadId) { ui.sentThreadId?.let(onSent) }
    // The bottom bar's imePadding lifts the attachments, body field and send button above the
    // keyboard.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { `ComposableSingletons$ComposeMessageScreenKt`.lambda_1.invoke(currentComposer, 0) },
                navigationIcon = { TooltipIconButton(stringResource(R.string.action_back), onBack, Icons.AutoMirrored.Filled.ArrowBack) },
            )
        },
        bottomBar = {
            Column(Modifier.imePadding()) {
                // The LazyRow is left out while nothing is staged, so it takes no height.
                if (attachments.isNotEmpty()) {
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // AttachmentScan builds each item from the list, the remove callback and
                        // 1. The suggestion list below uses the same call with the view model and
                        // 2.
                        items(attachments.size) { AttachmentScan(attachments, vm.composerAttachments::remove, 1)(this, it) }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the field all the width the send button leaves.
                    OutlinedTextField(
                        ui.body, vm::onBodyChange, Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.compose_message_hint)) },
                    )
                    // The same terms as the view model's send: a recipient, and a body or an attachment.
                    IconButton(onClick = vm::send, enabled = ui.recipient.isNotBlank() && (ui.body.isNotBlank() || attachments.isNotEmpty()) && !ui.sending) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.action_send))
                    }
                }
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Copied to a local so the null check smart-casts; ui.picked is read through a
            // delegated property and would not.
            val picked = ui.picked
            if (picked != null) {
                // This row replaces the recipient field once a contact is picked. Its trailing
                // button calls clearSelection, which clears the pick and the recipient and starts
                // a fresh SIM lookup, bringing the field back.
                ListItem(
                    headlineContent = { Text(picked.name) },
                    modifier = Modifier.fillMaxWidth(),
                    supportingContent = { Text(picked.number) },
                    trailingContent = {
                        IconButton(onClick = vm::clearSelection) { `ComposableSingletons$ComposeMessageScreenKt`.lambda_2.invoke(currentComposer, 0) }
                    },
                )
            } else {
                // Remembered only inside this branch. Picking a contact forgets it, and returning
                // to the field creates a new requester.
                val focusRequester = remember { FocusRequester() }
                // Each edit goes to onRecipientChange, which updates the recipient and
                // recipientQuery and so triggers a new suggestion search.
                OutlinedTextField(
                    ui.recipient, vm::onRecipientChange,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp).focusRequester(focusRequester),
                    label = { `ComposableSingletons$ComposeMessageScreenKt`.lambda_3.invoke(currentComposer, 0) },
                    singleLine = true,
                )
                // Each time the field shows (and after "change recipient") it takes the focus.
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
            }
            // Picking a contact hides the list at once. selectSuggestion also clears
            // recipientQuery, so the next search runs on the empty query.
            if (picked == null && suggestions.isNotEmpty()) {
                LazyColumn(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    // One row per suggestion; ComposeMessageScreenLambda4 builds the same rows
                    // from a MutableState.
                    items(suggestions.size) { AttachmentScan(suggestions, vm, 2)(this, it) }
                }
            }
        }
    }
}
