/*
 * Two composable bodies share one set of untyped fields. classId 0 draws the inbox top area,
 * switching between a selection action bar and a large app bar. classId 1 draws the conversation's
 * bottom area, choosing between nothing, a message composer and a not-repliable bar. Each callback
 * handed down is cached in the composer's remembered slots and rebuilt only when the objects it
 * captures change, so recompositions reuse the same instances. The slots are read in call order,
 * so each branch must call rememberedValue in the same sequence on every composition.
 */
package app.talrafen.ui.inbox

import r8.androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.talrafen.MainActivityExternalSyntheticLambda0
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.common.AttachmentError
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.conversation.ConversationActionCallback
import app.talrafen.ui.conversation.CycleSimOrExitCallback
import app.talrafen.ui.conversation.MessageComposerBar
import app.talrafen.ui.conversation.NotRepliableBar
import app.talrafen.ui.conversation.ConversationUiState
import app.talrafen.ui.conversation.ConversationViewModel
import androidx.compose.material3.TopAppBarScrollBehavior as Request
import kotlinx.coroutines.launch

/**
 * The fields are typed Any? or MutableState<*> because the two public constructors store different
 * objects in the same slots. invoke casts them according to classId.
 */
class InboxScreenKtExternalSyntheticLambda56 private constructor(
    val classId: Int,
    val items: Any?,
    val model: Any?,
    val content: Any?,
    val request: Any?,
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val onFirst: Any?,
    val onSecond: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Inbox form with classId 0. state holds the SelectionState and state1 holds whether reply is
     * allowed. state2 is captured by a lambda from BinScreenKt. request is the top app bar scroll
     * behavior. onFirst and onSecond feed the app bar actions.
     */
    constructor(
        items: LazyPagingItems<*>,
        model: InboxViewModel,
        content: Function2<*, *, *>,
        request: Request,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
    ) : this(0, items, model, content, request, state, state1, state2, onFirst, onSecond)

    /**
     * Conversation form with classId 1. The arguments are reordered: items holds the view model,
     * model holds the ConversationUiState state, content holds the SimUiState state and request
     * holds the staged attachments. state keeps the draft text, onFirst gets state6 and onSecond
     * gets the AttachmentError state.
     */
    constructor(
        model: ConversationViewModel,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
    ) : this(
        1,
        model,
        state3,
        state4,
        state5,
        state,
        state1,
        state2,
        state6,
        state7,
    )

    public override fun invoke(p0: Any?, p1: Any?): Any? = when (classId) {
        0 -> {
            val c = p0 as ComposerImpl
            val p = p1 as Int
            if (c.shouldExecute(p and 1, p and 3 != 2)) {
                // The two layouts use replace groups with different keys, so switching selection
                // mode on or off swaps the group instead of mixing their remembered slots.
                if ((state.value as SelectionState).active) {
                    c.startReplaceGroup(747117565)
                    val selection = state.value as SelectionState
                    val canReply = state1.value as Boolean
                    // The selected conversation when exactly one is selected.
                    val onlyOther = if ((state.value as SelectionState).selected.size == 1) {
                        // selected holds thread ids. The match is made only against pages already
                        // loaded in the snapshot, so onlyOther is null if that thread is not
                        // loaded. For example, selected {42} finds the item whose message.threadId
                        // equals 42L.
                        val tid = (state.value as SelectionState).selected.first() as Number
                        (items as LazyPagingItems<*>).itemSnapshotList.items.firstOrNull { (it as InboxItem).message.threadId == tid.toLong() } as InboxItem?
                    } else {
                        null
                    }
                    // changedInstance is true when model is a different instance from the last
                    // composition. Together with the Empty check, this creates the method
                    // reference once and renews it only for a new model.
                    val onExit = c.changedInstance(model)
                    var remembered = c.rememberedValue()
                    if (onExit or (remembered === Composer.Companion.Empty)) {
                        val rv = (model as InboxViewModel)::exitSelection
                        c.updateRememberedValue(rv)
                        remembered = rv
                    }
                    // With no key checked, this lambda over state2 is created on the first
                    // composition and kept for as long as the group lives.
                    var remembered1 = c.rememberedValue()
                    if (remembered1 === Composer.Companion.Empty) {
                        val rv = BinScreenKtExternalSyntheticLambda0(state2 as MutableState<Any?>, 9)
                        c.updateRememberedValue(rv)
                        remembered1 = rv
                    }
                    val onArchive = c.changedInstance(model)
                    var remembered2 = c.rememberedValue()
                    if (onArchive or (remembered2 === Composer.Companion.Empty)) {
                        val rv = (model as InboxViewModel)::archiveSelected
                        c.updateRememberedValue(rv)
                        remembered2 = rv
                    }
                    val onToggleRead = c.changedInstance(model)
                    var remembered3 = c.rememberedValue()
                    if (onToggleRead or (remembered3 === Composer.Companion.Empty)) {
                        val rv = (model as InboxViewModel)::toggleReadSelected
                        c.updateRememberedValue(rv)
                        remembered3 = rv
                    }
                    val onTogglePin = c.changedInstance(model)
                    var remembered4 = c.rememberedValue()
                    if (onTogglePin or (remembered4 === Composer.Companion.Empty)) {
                        val rv: () -> Unit = (model as InboxViewModel)::togglePinSelected
                        c.updateRememberedValue(rv)
                        remembered4 = rv
                    }
                    val onSelectAll = c.changedInstance(model)
                    var remembered5 = c.rememberedValue()
                    if (onSelectAll or (remembered5 === Composer.Companion.Empty)) {
                        // selectAll runs in a coroutine on the model's IO dispatcher rather than
                        // on the thread that invokes the callback.
                        val rv: () -> Unit = { (model as InboxViewModel).let { vm -> vm.viewModelScope.launch(vm.ioDispatcher) { vm.selectAll() } } }
                        c.updateRememberedValue(rv)
                        remembered5 = rv
                    }
                    val onToggleBlock = c.changedInstance(model)
                    var remembered6 = c.rememberedValue()
                    if (onToggleBlock or (remembered6 === Composer.Companion.Empty)) {
                        val rv = InboxScreenLambda1(model as InboxViewModel, 0)
                        c.updateRememberedValue(rv)
                        remembered6 = rv
                    }
                    // The remembered values come back as Any? and are cast to the function types
                    // the bar expects. Only the last lambda is also keyed on content, so a new
                    // content function rebuilds it.
                    BinScreenKt.InboxSelectionBar(
                        selection,
                        canReply,
                        onlyOther,
                        remembered as Function0<Unit>,
                        remembered1 as Function0<Unit>,
                        remembered2 as Function0<Unit>,
                        remembered3 as Function0<Unit>,
                        remembered4 as Function0<Unit>,
                        remembered5 as Function0<Unit>,
                        remembered6 as Function1<Any?, Unit>,
                        c.changedInstance(model)
                            .or(c.changed(content)).let {
                                val rv = c.rememberedValue()
                                // This lambda is rebuilt when either the model instance or the
                                // content function changes.
                                if (it or (rv === Composer.Companion.Empty)) {
                                    val newv = MainActivityExternalSyntheticLambda0(model as InboxViewModel, 8, content as Function2<*, *, *>)
                                    c.updateRememberedValue(newv)
                                    newv
                                } else {
                                    rv
                                }
                            } as Function2<Any?, Any?, Unit>,
                        c,
                        24576,
                        0,
                    )
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(748471397)
                    // When not in selection mode, the app bar's actions are built from onFirst and
                    // onSecond through rememberComposableLambda under a fixed key, and request is
                    // passed as its scroll behavior.
                    AppBarKt.LargeTopAppBar(
                        BinScreenKt.`_lambda$_1389723439`,
                        null,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            75935996,
                            InboxScreenExternalSyntheticLambda3(onFirst as Function0<Unit>, onSecond as Function0<Unit>, 0),
                            c,
                        ),
                        0.0f,
                        0.0f,
                        null,
                        null,
                        request as Request,
                        c,
                        3078,
                    )
                    c.endReplaceGroup()
                }
            } else {
                // A skip still ends the group that shouldExecute opened around this body.
                c.skipToGroupEnd()
            }
            kotlin.Unit
        }

        else -> {
            val c = p0 as ComposerImpl
            val p = p1 as Int
            if (c.shouldExecute(p and 1, p and 3 != 2)) {
                // Until the conversation is loaded, an empty replace group is emitted, so nothing
                // is drawn but the group positions stay stable.
                if (!((model as MutableState<*>).value as ConversationUiState).loaded) {
                    c.startReplaceGroup(-1536977433)
                    c.endReplaceGroup()
                } else if (((model as MutableState<*>).value as ConversationUiState).repliable) {
                    c.startReplaceGroup(-1536974206)
                    // The draft text comes from state. Each callback below is remembered and keyed
                    // on the view model instance and on any state it captures.
                    MessageComposerBar(
                        state.value as String,
                        c.changedInstance(items).let {
                            val rv = c.rememberedValue()
                            if (it or (rv === Composer.Companion.Empty)) {
                                val rv1 = (items as ConversationViewModel)::setDraft
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                rv
                            }
                        } as Function1<String, Unit>,
                        c.changedInstance(items).or(c.changed(state)).let {
                            val rv = c.rememberedValue()
                            if (it or (rv === Composer.Companion.Empty)) {
                                // The send-style callback captures the draft state, so it is
                                // rebuilt if either the view model or that state object changes.
                                val rv1 = ConversationActionCallback(items as ConversationViewModel, state as MutableState<Any?>, 1)
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                rv
                            }
                        } as Function0<Unit>,
                        (content as MutableState<*>).value as SimUiState,
                        c.changedInstance(items).let {
                            val rv = c.rememberedValue()
                            if (it or (rv === Composer.Companion.Empty)) {
                                val rv1 = CycleSimOrExitCallback(items as ConversationViewModel, 0)
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                rv
                            }
                        } as Function0<Unit>,
                        c.changed(state1).or(c.changed(state2)).let {
                            val rv = c.rememberedValue()
                            if (it or (rv === Composer.Companion.Empty)) {
                                // Keyed on state1 and state2 because the callback captures both.
                                val rv1 = BinScreenKtExternalSyntheticLambda1(state1, state2)
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                rv
                            }
                        } as Function0<Unit>,
                        ((model as MutableState<*>).value as ConversationUiState).title,
                        null,
                        (request as MutableState<*>).value as List<StagedAttachment>,
                        c.rememberedValue().let {
                            if (it === Composer.Companion.Empty) {
                                // Created once with no keys and captures the onFirst state for the
                                // life of the group.
                                val rv1 = `NavHostKt$$ExternalSyntheticLambda8`(onFirst as MutableState<*>, 13)
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                it
                            }
                        } as Function0<Unit>,
                        c.changedInstance(items).let {
                            val rv = c.rememberedValue()
                            if (it or (rv === Composer.Companion.Empty)) {
                                val rv1 = (items as ConversationViewModel)::removeAttachment
                                c.updateRememberedValue(rv1)
                                rv1
                            } else {
                                rv
                            }
                        } as Function1<StagedAttachment, Unit>,
                        (onSecond as MutableState<*>).value as AttachmentError?,
                        c,
                        805306368,
                        0,
                    )
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(-1536932748)
                    // A conversation that is loaded but not repliable shows only this bar, with
                    // zero change flags.
                    NotRepliableBar(0, c)
                    c.endReplaceGroup()
                }
            } else {
                c.skipToGroupEnd()
            }
            kotlin.Unit
        }
    }
}
