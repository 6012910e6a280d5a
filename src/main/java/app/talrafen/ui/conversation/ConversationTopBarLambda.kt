/*
 * Draws the conversation's top bar, switching between a selection bar while selection is active
 * and a normal app bar otherwise. In selection mode each click handler is cached in the
 * composition and rebuilt only when the values it captures change, and a lone selected message is
 * looked up among the loaded paging items so the bar can act on it. Outside selection mode the
 * title, back icon and action slots are composable lambdas built from the shared ui state,
 * context, snackbar host, coroutine scope and callbacks. Each mode sits in its own replace group,
 * so switching modes replaces that subtree rather than matching slots across it.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState
import r8.androidx.compose.material3.TopAppBar
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils.stringResource

import app.talrafen.R
import app.talrafen.data.db.MessageDao_ImplLambda76 as MessageDaoLambda76
import app.talrafen.ui.conversation.MmsAttachmentsKt.ConversationSelectionBar
import app.talrafen.ui.conversation.SenderDetailsContent as ConversationLambda10
import app.talrafen.ui.components.of
import app.talrafen.ui.inbox.BinScreenKtExternalSyntheticLambda1 as BinScreenLambda1
import app.talrafen.ui.inbox.BinScreenLambda2
import app.talrafen.ui.inbox.BinScreenLambda4
import app.talrafen.ui.rules.`RulesScreenKt$$ExternalSyntheticLambda5` as RulesScreenLambda5

import kotlinx.coroutines.CoroutineScope

/**
 * Carries the inputs for both modes; selectionState decides the mode on each pass, and uiState
 * feeds the address, the title content and the delete handler.
 */
class ConversationTopBarLambda(
    val items: androidx.paging.compose.LazyPagingItems<ConversationItem>,
    val model: ConversationViewModel,
    val clipboard: androidx.compose.ui.platform.ClipboardManager,
    val onItemAction: (Any?) -> Unit,
    val context: android.content.Context,
    val onSelectionAction: (Any?) -> Unit,
    val onDeleteAction: (Any?, Any?) -> Unit,
    val uiState: androidx.compose.runtime.MutableState<ConversationUiState>,
    val selectionState:
        androidx.compose.runtime.MutableState<app.talrafen.ui.components.SelectionState>,
    val menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    val scope: CoroutineScope,
    val title: String,
    val snackbarHostState: SnackbarHostState,
    val onBack: () -> Unit,
    val onActionMenu: (Any?) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Reading selectionState.value inside this scope subscribes it, so entering or leaving
            // selection mode recomposes the bar.
            val sel = selectionState.value
            val empty = androidx.compose.runtime.Composer.Companion.Empty
            if (sel.active) {
                // Each branch opens a replace group with its own key, so the slots of one mode are
                // dropped when switching to the other.
                composer.startReplaceGroup(-1451506347)
                val share = stringResource(R.string.action_share_message, composer)
                // Only a selection of exactly one id yields an item; with none or several
                // selected, or an id not among the loaded items, selected is null. Example:
                // selected = {42} with item 42 loaded gives that item.
                val selected =
                    if (sel.selected.size == 1) {
                        items.itemSnapshotList.items.find { it.id == sel.selected.first() }
                    } else {
                        null
                    }
                val changed_ = composer.changedInstance(model)
                // Remembered slots are consumed in call order, so each rememberedValue pairs with
                // the slot read in the same position on the previous pass; adding, removing or
                // reordering cached handlers shifts every later one.
                var nextValue = composer.rememberedValue()
                if (changed_ || nextValue == empty) {
                    val nextValue_ = model::exitSelection
                    composer.updateRememberedValue(nextValue_)
                    nextValue = nextValue_
                }
                val onClose = nextValue as Function0<Unit>
                var nextValue_1 = composer.rememberedValue()
                // This handler captures only menuExpanded, which is never compared, so it is built
                // on the first pass and kept for the life of the composition.
                if (nextValue_1 == empty) {
                    val newValue: () -> Unit = { menuExpanded.value = true }
                    composer.updateRememberedValue(newValue)
                    nextValue_1 = newValue
                }
                val onCancel = nextValue_1 as Function0<Unit>
                val changed_1 = composer.changedInstance(model) or composer.changedInstance(clipboard)
                var nextValue_2 = composer.rememberedValue()
                if (changed_1 || nextValue_2 == empty) {
                    // Rebuilt whenever model or clipboard is a different instance than on the last
                    // pass.
                    val newValue = BinScreenLambda1(model, 14, clipboard)
                    composer.updateRememberedValue(newValue)
                    nextValue_2 = newValue
                }
                val onCopy = nextValue_2 as Function0<Unit>
                val changed_3 = composer.changedInstance(model) or composer.changed(onItemAction)
                var nextValue_4 = composer.rememberedValue()
                if (changed_3 || nextValue_4 == empty) {
                    val newValue = BinScreenLambda1(model, 15, onItemAction)
                    composer.updateRememberedValue(newValue)
                    nextValue_4 = newValue
                }
                val onOpen = nextValue_4 as Function0<Unit>
                // share is the localized label, so comparing it rebuilds the share handler with
                // the new text when the resource value changes.
                val changed_4 =
                    composer.changedInstance(model) or composer.changedInstance(context) or composer.changed(share)
                var nextValue_5 = composer.rememberedValue()
                if (changed_4 || nextValue_5 == empty) {
                    val newValue =
                        BinScreenLambda4(
                            model,
                            context,
                            share,
                            7,
                        )
                    composer.updateRememberedValue(newValue)
                    nextValue_5 = newValue
                }
                val onShare = nextValue_5 as Function0<Unit>
                val changed_6 = composer.changedInstance(model)
                var nextValue_6 = composer.rememberedValue()
                if (changed_6 || nextValue_6 == empty) {
                    val nextValue_ = model::selectAll
                    composer.updateRememberedValue(nextValue_)
                    nextValue_6 = nextValue_
                }
                val onSelectAll = nextValue_6 as Function0<Unit>
                // The delete handler captures model, onDeleteAction and uiState, so replacing any
                // of them rebuilds it.
                val changed_7 =
                    composer.changedInstance(model) or composer.changed(onDeleteAction) or composer.changed(uiState)
                var nextValue_8 = composer.rememberedValue()
                if (changed_7 || nextValue_8 == empty) {
                    val newValue =
                        MessageDaoLambda76(
                            model,
                            onDeleteAction,
                            uiState,
                            6,
                        )
                    composer.updateRememberedValue(newValue)
                    nextValue_8 = newValue
                }
                val onDelete = nextValue_8 as Function1<Any?, Unit>
                ConversationSelectionBar(
                    sel,
                    selected,
                    onClose,
                    onCancel,
                    onCopy,
                    onOpen,
                    onShare,
                    onSelectAll,
                    onSelectionAction,
                    onDelete,
                    composer,
                    3072,
                )
                // The group is closed before returning so every started group is ended on this
                // path.
                composer.endReplaceGroup()
                return
            } else {
                composer.startReplaceGroup(-1450122290)
                // The display address is recomputed only when uiState's address differs from the
                // value stored on the last pass, or on the first composition; otherwise the cached
                // result is reused.
                val addressChanged = composer.changed(uiState.value.address)
                var nextValue = composer.rememberedValue()
                if (addressChanged || nextValue == empty) {
                    nextValue = of(uiState.value.address)
                    composer.updateRememberedValue(nextValue)
                }
                val displayAddress = nextValue as String?
                val secondLine = stringResource(R.string.conversation_service_sender, composer)
                // Each slot is wrapped with rememberComposableLambda under a fixed key, which
                // keeps one lambda instance across passes while refreshing the values it captures.
                TopAppBar(
                    title =
                        Thread_jvmKt.rememberComposableLambda(
                            -581958014,
                            ConversationLambda10(
                                context,
                                snackbarHostState,
                                uiState,
                                secondLine,
                                title,
                                scope,
                            ),
                            composer,
                        ),
                    navigationIcon =
                        Thread_jvmKt.rememberComposableLambda(
                            -1436497472,
                            BinScreenLambda2(7, onBack),
                            composer,
                        ),
                    actions =
                        Thread_jvmKt.rememberComposableLambda(
                            1892212919,
                            RulesScreenLambda5(displayAddress, 3, onActionMenu),
                            composer,
                        ),
                    composer = composer,
                    changed = 3462,
                )
                composer.endReplaceGroup()
            }
        } else {
            // When nothing forces the call and the caller saw no change, the previous bar is kept
            // without rereading the selection state.
            composer.skipToGroupEnd()
        }
    }
}
