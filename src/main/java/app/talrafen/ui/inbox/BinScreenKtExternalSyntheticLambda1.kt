/*
 * Bundles many unrelated two-value callbacks into one Function0 class: each instance carries a
 * target, an argument and a classId, and invoke() casts the two values to the types that the
 * classId expects before running that body. Most branches hand the argument to a view model,
 * callback, navigator or MutableState held in target. Several dialog branches first set a Boolean
 * state to false and only then start their action. Branch 3 returns a ComposeStackTrace and branch
 * 6 returns a PageEvent.Insert, while the others return Unit. The two secondary constructors fix
 * the id at 11 and 4 and reorder their arguments into target and argument.
 */
package app.talrafen.ui.inbox

import android.content.Context
import android.widget.Toast

import androidx.collection.MutableScatterSet
import r8.androidx.collection.elements
import r8.androidx.collection.metadata
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda1`
import androidx.compose.runtime.RememberObserverHolder
import r8.androidx.compose.runtime.SlotTableKt
import r8.androidx.compose.runtime.groups
import r8.androidx.compose.runtime.groupsSize
import r8.androidx.compose.runtime.slotTable
import r8.androidx.compose.runtime.slotsSize
import androidx.compose.runtime.internal.AtomicInt
import r8.androidx.compose.runtime.snapshots.SnapshotId_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import r8.androidx.compose.runtime.tooling.composer
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.MenuHostHelper
import r8.androidx.core.view.mOnInvalidateMenuCallback
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController.NavControllerNavigatorState
import androidx.navigation.NavHostController
import r8.androidx.navigation._backStack
import r8.androidx.navigation.backStackLock
import androidx.navigation.compose.DialogNavigator
import androidx.paging.LoadStates
import androidx.paging.LoadType
import r8.androidx.paging.PageEvent
import androidx.paging.TransformablePage

import app.talrafen.data.db.AttachmentEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.ThemeMode
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.conversation.ConversationItem
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.TxFilter
import app.talrafen.ui.navigation.BottomDestination
import app.talrafen.ui.navigation.TalraFenAppKtExternalSyntheticLambda8
import app.talrafen.ui.settings.ClearOtpRange

import r8.kotlin.math.MathKt

// Shared lambda class holding two captured values; classId picks the body to run.
@Suppress("FunctionName", "ClassName")
class BinScreenKtExternalSyntheticLambda1(
    val target: Any?,
    val classId: Int,
    val argument: Any?,
) : Function0<Any?> {
    /**
     * Passes enabledState as target and clearedState as argument, so branch 11 first clears
     * clearedState to null and then sets enabledState to true.
     */
    constructor(clearedState: MutableState<*>, enabledState: MutableState<*>) : this(enabledState, 11, clearedState)

    /**
     * The flag is not stored; the entry becomes the argument for branch 4, which trims the
     * navigator state's back stack.
     */
    internal constructor(state: NavControllerNavigatorState, entry: NavBackStackEntry, flag: Boolean) : this(state, 4, entry)

    override fun invoke(): Any? {
        when (classId) {
            // The dialog is closed before emptyBin runs, so the Boolean state is already false
            // when the bin is emptied.
            0 ->
                {
                    (argument as MutableState<Boolean>).value = false
                    (target as BinViewModel).emptyBin()
                }
            1 ->
                {
                    // The lambda runs only while the AtomicInt read through
                    // mOnInvalidateMenuCallback holds zero; any other count skips the call.
                    if ((
                            (target as MenuHostHelper).mOnInvalidateMenuCallback as AtomicInt
                        ).get() == 0
                    ) {
                        (argument as `Recomposer$$ExternalSyntheticLambda1`).invoke()
                    }
                }
            2 ->
                {
                    val state = target as MutableScatterSet<Any?>
                    val objs = state.elements
                    val ctrl = state.metadata
                    // The walk covers the metadata one Long word at a time. lastIndex is the size
                    // minus 2, so a 3-word array visits words 0 and 1 only. An array shorter than
                    // 2 words runs no iteration at all.
                    val lastIndex = ctrl.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            val slot = ctrl[i]
                            // A word that fails this mask test is skipped whole, without any of
                            // its bytes being examined.
                            if (slot.inv() shl 7 and slot and -9187201950435737472 != -9187201950435737472) {
                                // For every word before lastIndex, i - lastIndex is negative, its
                                // inversion is non-negative and the shift gives 0, so bitCount is
                                // 8. At i == lastIndex, the inversion of 0 is -1, the unsigned
                                // shift gives 1 and bitCount is 7.
                                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                                var j0 = slot
                                repeat(bitCount) {
                                    // Byte number it of word i maps to element index i * 8 + it;
                                    // for example, i = 2 and it = 3 read objs[19]. Only bytes
                                    // whose value is below 128 pass their element to
                                    // recordWriteOf.
                                    if (j0 and 255 < 128) {
                                        val element = objs[(i shl 3) + it] as Any
                                        (argument as CompositionImpl).recordWriteOf(element)
                                    }
                                    j0 = j0 shr 8
                                }
                                // A count below 8 occurs only at the last word, so this return
                                // ends the walk there.
                                if (bitCount != 8) {
                                    return@invoke Unit
                                }
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
            3 ->
                {
                    // The search looks for the needle first as a group's node and then among that
                    // group's slot data. Both checks compare by identity, directly and also
                    // through a RememberObserverHolder's wrapped value.
                    val composer = (target as CompositionErrorContextImpl).composer
                    val table = composer.slotTable
                    val needle = argument
                    val reader = table.openReader()
                    var location: ObjectLocation? = null
                    try {
                        var group = 0
                        loop@ while (group < table.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                if (node === needle || (node as? RememberObserverHolder)?.wrapped === needle) {
                                    location =
                                        ObjectLocation(
                                            group = group,
                                            dataOffset = null,
                                        )
                                    // This plain break leaves the group loop, so the first match
                                    // in group order wins; a node match records a null dataOffset.
                                    break
                                }
                            }
                            val slotStart = SlotTableKt.slotAnchor(reader.groups, group)
                            val nextGroup = group + 1
                            // End of this group's slots is the next group's raw data anchor.
                            val groupEnd =
                                if (nextGroup < reader.groupsSize) {
                                    // Groups take 5 ints each here, so group 2's end is read from
                                    // groups[19]; the last group ends at slotsSize instead.
                                    reader.groups[nextGroup * 5 + 4]
                                } else {
                                    reader.slotsSize
                                }
                            var slot = slotStart
                            while (slot < groupEnd) {
                                // Slots are addressed relative to the group's own start, and that
                                // same relative offset is what gets stored as dataOffset.
                                val data = reader.groupGet(group, slot - slotStart)
                                if (data === needle || (data as? RememberObserverHolder)?.wrapped === needle) {
                                    location =
                                        ObjectLocation(
                                            group = group,
                                            dataOffset = slot - slotStart,
                                        )
                                    break@loop
                                }
                                slot++
                            }
                            group = nextGroup
                        }
                    } finally {
                        // The reader is closed even when a lookup throws; the trace below opens a
                        // second reader on the same table.
                        reader.close()
                    }
                    val builderStack = location?.let { found ->
                        val traceReader = table.openReader()
                        val trace =
                            try {
                                MathKt.traceForGroup(traceReader, found.group, found.dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        // The group's trace is extended with the composer's parent trace; when
                        // nothing matched, the ComposeStackTrace is built from an empty list.
                        trace.plus(composer.parentStackTrace())
                    } ?: emptyList()
                    return ComposeStackTrace(builderStack)
                }
            4 ->
                {
                    val navigatorState = target as NavControllerNavigatorState
                    val popId = argument as NavBackStackEntry
                    val lock = navigatorState.backStackLock
                    // Holding the lock keeps the read of the back stack and the write of the
                    // trimmed list together, as seen by any other code that takes the same lock.
                    synchronized(lock) {
                        val prev = navigatorState._backStack.value as Iterable<NavBackStackEntry>
                        val popped = ArrayList<NavBackStackEntry>()
                        // Keeps only the entries before the first one equal to the given entry,
                        // dropping that entry and everything after it. With a stack of A, B, C and
                        // entry B, the new stack is just A. If no entry matches, the whole stack
                        // is kept.
                        for (entry in prev) {
                            if (entry == popId) break
                            popped.add(entry)
                        }
                        navigatorState._backStack.value = popped
                    }
                }
            5 ->
                {
                    ((target as DialogNavigator).popBackStack(argument as NavBackStackEntry, false))
                }
            6 ->
                {
                    // Builds a refresh insert with one empty page at offset 0 and zero
                    // placeholders before and after it. The first set of load states comes from
                    // target and the second from argument.
                    return PageEvent.Insert(
                        LoadType.REFRESH,
                        listOf(
                            TransformablePage(0, emptyList<Any>()),
                        ),
                        0,
                        0,
                        target as LoadStates,
                        argument as LoadStates,
                    )
                }
            // Same order as branch 0: the dialog state is cleared before clearOlder runs.
            7 ->
                {
                    (argument as MutableState<Boolean>).value = false
                    (target as AlertsViewModel).clearOlder()
                }
            8 ->
                {
                    (target as (StagedAttachment) -> Unit)(argument as StagedAttachment)
                }
            9 ->
                {
                    // The toast text joins the SIM slot and its name suffix with nothing in
                    // between, and the duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(
                        target as Context,
                        "Sends with SIM ${(argument as SimUiState).slot}${
                            (argument as SimUiState).nameSuffix
                        }",
                        1,
                    ).show()
                }
            10 ->
                {
                    // A duration of 0 is Toast.LENGTH_SHORT, unlike the long toast in branch 9.
                    Toast.makeText(target as Context, argument as String, 0).show()
                }
            11 ->
                {
                    (argument as MutableState<Any?>).value = null
                    (target as MutableState<Any?>).value = true
                }
            12 ->
                {
                    val item = argument as ConversationItem
                    val vm = target as ConversationViewModel
                    val f = vm.selectionState
                    // Retries with compareAndSet until no other writer has changed selectionState
                    // between the read and the write, so concurrent toggles are not lost.
                    while (true) {
                        val value = f.value
                        val newValue =
                            if (value.active) {
                                value.toggle(item.id)
                            } else {
                                SelectionState(active = true, selected = setOf(item.id))
                            }
                        if (f.compareAndSet(value, newValue)) {
                            break
                        }
                    }
                }
            13 ->
                {
                    val message = (target as ConversationItem).message
                    // The code is passed on only when both the message and its extracted code are
                    // non-null; otherwise the call does nothing.
                    if (message != null) {
                        val code = message.extractedOtp
                        if (code != null) {
                            (argument as (String) -> Unit)(code)
                        }
                    }
                }
            14 ->
                {
                    ((target as ConversationViewModel).selectedText { text ->
                        (argument as ClipboardManager).setText(AnnotatedString(text))
                    })
                }
            15 ->
                {
                    (target as ConversationViewModel).selectedText(argument as (String) -> Unit)
                }
            16 ->
                {
                    (target as (AttachmentEntity) -> Unit)(argument as AttachmentEntity)
                }
            17 ->
                {
                    (target as AccountDetailViewModel).filter.value = argument as TxFilter
                }
            18 ->
                {
                    (target as (TransactionEntity) -> Unit)(argument as TransactionEntity)
                }
            19 ->
                {
                    (argument as MutableState<Boolean>).value = false
                    // As in branches 0 and 7, the confirmation state is cleared before the
                    // deletion runs.
                    val vm = (target as ArchivedViewModel)
                    vm.deleteSelected()
                }
            20 ->
                {
                    (target as InboxViewModel).dismissBanner(argument as LatestOtp)
                }
            // Passes the LatestOtp's thread id and message id to the callback; either can be null,
            // as the callback's Long? parameters allow.
            21 -> {
                ((target as (Long?, Long?) -> Unit))(
                    (argument as LatestOtp).threadId,
                    (argument as LatestOtp).messageId,
                )
            }
            22 ->
                {
                    (argument as MutableState<Boolean>).value = false
                    val vm = (target as InboxViewModel)
                    vm.deleteSelected()
                }
            23 ->
                {
                    val controller = target as NavHostController
                    // Navigates to the destination's route; the second argument is built from this
                    // same controller and id 2.
                    controller.navigate(
                        (argument as BottomDestination).route,
                        TalraFenAppKtExternalSyntheticLambda8(controller, 2),
                    )
                }
            24 ->
                {
                    (target as (ThemeMode) -> Unit)(argument as ThemeMode)
                }
            25 ->
                {
                    (target as (Long?, Long?) -> Unit)(
                        (argument as MessageEntity).threadId,
                        (argument as MessageEntity).id,
                    )
                }
            // Hands the callback the list held in the state list's readable record, not the
            // SnapshotStateList object itself.
            26 ->
                {
                    val readable = SnapshotId_jvmKt.getReadable(argument as SnapshotStateList<*>)
                    (target as (Any?) -> Unit)(readable.list)
                }
            27 ->
                {
                    (target as (OtpDisplaySize) -> Unit)(argument as OtpDisplaySize)
                }
            // The argument is passed on uncast, so any value, null included, reaches the callback.
            28 ->
                {
                    (target as (Any?) -> Unit)(argument)
                }
            else ->
                {
                    (argument as MutableState<ClearOtpRange?>).value = target as ClearOtpRange?
                }
        }
        // Every branch that does not return early ends here with Unit. That includes the else
        // branch, which stores target, possibly null, as the chosen ClearOtpRange.
        return Unit
    }
}

/** The name compiled callers use for this class. */
typealias `BinScreenKt$$ExternalSyntheticLambda1` = BinScreenKtExternalSyntheticLambda1

/** Other names compiled callers use for this class. */
typealias BinScreenKtLambda1 = BinScreenKtExternalSyntheticLambda1
typealias BinScreenLambda1 = BinScreenKtExternalSyntheticLambda1
