/*
 * Builds the click handler for the conversation's sender. On each click it reads the current UI
 * state, picks one of three actions and maps it to a contacts Intent or to none. It then starts
 * that activity, or shows a snackbar when there is no intent or the start fails. The snackbar runs
 * in the supplied scope because showSnackbar suspends. ConversationSenderClick wraps the handler
 * as a function object whose constructor takes the same values in a different order, and each
 * invoke delegates to it.
 */
package app.talrafen.ui.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.talrafen.ui.components.of
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ConversationScreenAction(
    state: MutableState<ConversationUiState>,
    launch: CoroutineScope,
    snackbar: SnackbarHostState,
    unknownSenderHint: String,
    contactFailureLabel: String,
    context: Context,
): () -> Unit = {
    val address = state.value.address
    val contactLookupUri = state.value.contactLookupUri
    // Senders without a dialable number only get an explanation.
    val number = of(address)
    when (val action =
        if (number == null) {
            // A null result from of(address) takes precedence, so a sender without a number gets
            // the explanation even if a contact lookup URI is known.
            SenderContactAction.Action.ExplainServiceSender
        } else if (contactLookupUri != null) {
            // An existing contact is opened rather than offered for creation.
            SenderContactAction.Action.ViewContact(contactLookupUri)
        } else {
            SenderContactAction.Action.CreateContact(number)
        }) {
        is SenderContactAction.Action.ViewContact -> {
            Intent(Intent.ACTION_VIEW, Uri.parse(action.lookupUri))
        }

        is SenderContactAction.Action.CreateContact -> {
            Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                // Pre-fills the phone number in the insert-or-edit screen.
                putExtra(ContactsContract.Intents.Insert.PHONE, action.number)
            }
        }

        SenderContactAction.Action.ExplainServiceSender -> null
    }.also { intent ->
        if (intent == null) {
            launch.launch {
                snackbar.showSnackbar(unknownSenderHint)
            }
        } else {
            // runCatching catches any Throwable from startActivity, such as no app handling the
            // intent. Any failure is shown as contactFailureLabel instead of crashing.
            runCatching { context.startActivity(intent) }.onFailure {
                launch.launch {
                    snackbar.showSnackbar(contactFailureLabel)
                }
            }
        }
    }
}

/** The sender row's click as compiled callers build it: [ConversationScreenAction] with its arguments in their order. */
internal class ConversationSenderClick(
    context: Context,
    snackbar: SnackbarHostState,
    state: MutableState<ConversationUiState>,
    unknownSenderHint: String,
    contactFailureLabel: String,
    launch: CoroutineScope,
) : () -> Unit {
    /**
     * Built once per instance, but the inner lambda still reads state.value on every click.
     */
    private val action = ConversationScreenAction(state, launch, snackbar, unknownSenderHint, contactFailureLabel, context)

    override fun invoke() = action()
}

/** The name compiled callers use for this class. */
internal typealias `ConversationScreenKt$$ExternalSyntheticLambda34` = ConversationSenderClick
