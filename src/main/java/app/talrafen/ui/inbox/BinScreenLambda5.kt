/*
 * Packs several unrelated lambda bodies into one Function1 class: classId picks the body, and four
 * untyped slots hold the values that body captured. Each body casts its slots back to the types it
 * expects, so a slot of the wrong type fails with ClassCastException when the lambda is invoked.
 * Bodies 0, 4, 5 and the default receive a LazyListIntervalContent and register keyed, typed item
 * intervals on it. Body 1 pushes a navigation entry, body 2 handles a picked schedule time, and
 * body 3 copies an OTP.
 */
package app.talrafen.ui.inbox

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import r8.androidx.compose.ui.layout.`RootMeasurePolicy$measure$3`
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import r8.androidx.room.Room
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.notification.OtpClipboard
import app.talrafen.ui.conversation.ConversationEditScheduleJob
import app.talrafen.ui.conversation.ConversationScheduleSendJob
import app.talrafen.ui.conversation.ConversationScreenCopyOtpJob
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountsSectionItemsContentType
import app.talrafen.ui.finance.AccountsSectionItemsKey
import app.talrafen.ui.rules.RulesScreenBuiltinRuleItemContent
import app.talrafen.ui.rules.RulesScreenKt
import app.talrafen.ui.rules.RulesScreenUserRuleItemContent
import app.talrafen.ui.rules.RulesViewModel
import kotlin.jvm.internal.Ref
import r8.kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r8.androidx.compose.foundation.lazy.items
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.navigation.internal.addEntryToBackStack

/**
 * The private constructor takes slots in positional order; the public constructors below fix or
 * forward classId and place their arguments into these slots.
 */
class BinScreenLambda5 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Unit> {
    /**
     * Bin list builder with classId 0: uiState goes to first, the view model to second, and the
     * two extra states to third and fourth, matching the casts in body 0.
     */
    constructor(
        uiState: MutableState<*>,
        viewModel: BinViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(0, uiState, viewModel, firstState, secondState)

    /**
     * Schedule picker result with classId 2: pickerVisible goes to first, the view model to
     * second, editingScheduleId to third and messageText to fourth.
     */
    constructor(
        viewModel: ConversationViewModel,
        pickerVisible: MutableState<*>,
        editingScheduleId: MutableState<*>,
        messageText: MutableState<*>,
    ) : this(2, pickerVisible, viewModel, editingScheduleId, messageText)

    /**
     * The parameters are listed as first, third, fourth, second, which is not slot order, so
     * callers must follow this signature rather than the slot numbering.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        second: Any?,
        classId: Int,
    ) : this(classId, first, second, third, fourth)

    // classId selects which captured lambda body runs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (classId) {
            0 -> {
                val content = input as LazyListIntervalContent
                val state = first as MutableState<*>
                // Reads the bin items from the current ui state value each time the builder runs;
                // the same list supplies the count, the per-item keys and the content types.
                val items = (state.value as BinUiState).items
                val keyLambda = BinScreenLambda10(0)
                val size = items.size
                val key = AccountsSectionItemsKey(keyLambda, items, 10)
                val contentType = AccountsSectionItemsContentType(12, items)
                val model = second as BinViewModel
                val firstState = third as MutableState<*>
                val secondState = fourth as MutableState<*>
                // Each row's content receives the same list, view model and three states the
                // builder holds, so all rows share them with the screen.
                val itemContent = BinScreenItemContent(items, model, state, firstState, secondState)
                content.items(size, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
            1 -> {
                // Sets the shared flag first, then pushes the entry onto the back stack with the
                // captured destination and arguments and an empty list of extra entries.
                val entry = input as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (third as NavControllerImpl).addEntryToBackStack(
                    fourth as NavDestination,
                    second as Bundle?,
                    entry,
                    emptyList(),
                )
            }
            2 -> {
                // Hides the picker first; after that, a null editing id means a new scheduled
                // send, and a non-null id means rescheduling that existing item.
                val time = input as Long
                (first as MutableState<Boolean>).value = false
                val scheduleId = (third as MutableState<*>).value as Long?
                val model = second as ConversationViewModel
                val ioDispatcher = model.ioDispatcher
                if (scheduleId == null) {
                    val body = (fourth as MutableState<*>).value as String
                    val address = model.uiState.value.address
                    // A new send needs a non-blank address, a non-blank body and no attachments.
                    // For example, with an address set, body "hi", no attachments and a non-blank
                    // draft, the draft is cleared and "hi" is scheduled at the picked time.
                    if (address.isNotBlank() && body.isNotBlank() &&
                        model.composerAttachments.attachments.value.isEmpty()
                    ) {
                        val conversationDraft = model.conversationDraft
                        // The draft text, not the body state, makes the final decision: if the
                        // draft is blank, nothing is scheduled and the draft is left as it is.
                        if (conversationDraft.text.value.isNotBlank()) {
                            conversationDraft.draftText.value = ""
                            model.viewModelScope.launch(
                                ioDispatcher,
                                block = ConversationScheduleSendJob(model, address, body, time, null),
                            )
                        }
                    }
                } else {
                    // Editing ignores the body, address and attachments: with editingScheduleId
                    // 42, the job gets 42 and the new time whatever the composer holds.
                    model.viewModelScope.launch(
                        ioDispatcher,
                        block = ConversationEditScheduleJob(model, scheduleId, time, null),
                    )
                }
            }
            3 -> {
                val otp = input as String
                val model = first as ConversationViewModel
                val applicationScope = model.applicationScope
                OtpClipboard.copy(model.appContext, otp, applicationScope)
                // Older releases show no system confirmation for clipboard copies
                if (Build.VERSION.SDK_INT < 33) {
                    // The snackbar job runs in the captured screen scope with the captured
                    // message, separately from the copy, which uses the view model's application
                    // scope.
                    val snackbarHostState = fourth as SnackbarHostState
                    val message = second as String
                    val showSnackbar = ConversationScreenCopyOtpJob(snackbarHostState, message, null)
                    (third as CoroutineScope).launch(block = showSnackbar)
                }
            }
            4 -> {
                val content = input as LazyListIntervalContent
                val tabs = FinanceTab.entries.toList()
                // Chips are ordered by Room.orderedPills from the captured list and every
                // FinanceTab entry; the resulting list sets both the item count and the keys.
                val pills = Room.orderedPills(first as List<*>, tabs)
                val keyLambda = BinScreenLambda10(7)
                val size = pills.size
                val key = AccountsSectionItemsKey(keyLambda, pills, 3)
                val contentType = `RootMeasurePolicy$measure$3`(7, pills)
                val tab = fourth as FinanceTab?
                val onSelect = second as Function1<Any?, Unit>
                val counts = third as Map<*, *>
                // Rows get the counts map, the selected tab (which may be null) and the selection
                // callback; this body passes 1 as the last argument, while body 5 passes 0.
                val itemContent = FilterChipRowItemContent(pills, counts, tab, onSelect, 1)
                content.items(size, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
            5 -> {
                val content = input as LazyListIntervalContent
                val categories = Category.entries.toList()
                // Builds the same row shape as body 4, but ordered against every Category entry
                // and with the inbox filter state in place of a selected tab.
                val pills = Room.orderedPills(first as List<*>, categories)
                val keyLambda = BinScreenLambda10(13)
                val size = pills.size
                val key = AccountsSectionItemsKey(keyLambda, pills, 11)
                val contentType = `RootMeasurePolicy$measure$3`(8, pills)
                val filterState = fourth as InboxFilterState
                val onSelect = second as Function1<Any?, Unit>
                val counts = third as Map<*, *>
                val itemContent = FilterChipRowItemContent(pills, counts, filterState, onSelect, 0)
                content.items(size, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
            else -> {
                // Rules list: the user header and user rules appear only when user rules exist,
                // and the builtin header appears only when builtin rules exist.
                val content = input as LazyListIntervalContent
                val userRules = first as List<*>
                val empty = userRules.isEmpty()
                val model = second as RulesViewModel
                if (!empty) {
                    content.item(key = "user_header", content = RulesScreenKt.userRulesHeader)
                    val keyLambda = `InstantKt$$ExternalSyntheticLambda0`(2)
                    val size = userRules.size
                    val key = AccountsSectionItemsKey(keyLambda, userRules, 12)
                    val contentType = AccountsSectionItemsContentType(13, userRules)
                    val ruleAction = fourth as Function1<Any?, Unit>
                    val itemContent = RulesScreenUserRuleItemContent(userRules, ruleAction, model, 0)
                    content.items(size, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                }
                val builtinRules = third as List<*>
                if (builtinRules.isNotEmpty()) {
                    content.item(key = "builtin_header", content = RulesScreenKt.builtinRulesHeader)
                }
                // Builtin items are registered even when that list is empty, and a count of zero
                // adds no rows. For example, no user rules and three builtin rules give the
                // builtin header followed by three builtin rows.
                val keyLambda = `InstantKt$$ExternalSyntheticLambda0`(3)
                val size = builtinRules.size
                val key = AccountsSectionItemsKey(keyLambda, builtinRules, 13)
                val contentType = AccountsSectionItemsContentType(14, builtinRules)
                val itemContent = RulesScreenBuiltinRuleItemContent(builtinRules, model, 0)
                content.items(size, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
        }
    }
}
