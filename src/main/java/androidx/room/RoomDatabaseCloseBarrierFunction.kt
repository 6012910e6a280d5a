/*
 * Runs one of many no-argument actions on boundReceiver, chosen by classId, so that a single
 * function-reference class serves as the callback for unrelated callers. classId and the bound
 * receiver are fixed at construction and must match: each branch casts boundReceiver to its own
 * type, and a mismatched pair throws ClassCastException in invoke. Branch 0 closes a Room
 * database: it cancels its coroutine scope, stops the multi-instance invalidation client once,
 * then closes the connection pool and open helper. Other branches refresh back-press callbacks,
 * act on text selection, dispatch pending focus events, create a content capture session, refresh
 * paging, or change view-model flows and launch IO coroutines.
 */
package androidx.room

import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.lifecycle.viewModelScope
import androidx.paging.PageFetcher
import androidx.room.coroutines.ConnectionPool
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.talrafen.sms.SimSelector
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.components.SimUiState
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.composemsg.`ComposeMessageViewModel$applySelection$1`
import app.talrafen.ui.composemsg.`ComposeMessageViewModel$cycleSim$1`
import app.talrafen.ui.composemsg.ComposeUiState
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.conversation.`ConversationViewModel$selectAll$1`
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.FinanceViewModel
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.`ArchivedViewModel$selectAll$1`
import app.talrafen.ui.inbox.`ArchivedViewModel$unarchiveSelected$1`
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.inbox.InboxViewModelToggleReadSelected
import app.talrafen.ui.inbox.archiveSelected

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import r8.androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import r8.androidx.core.app.RemoteInput
import r8.androidx.core.view.WindowCompat
import r8.androidx.room.`InvalidationTracker$removeObserver$1`
import r8.androidx.room.appContext
import r8.androidx.room.clientId
import r8.androidx.room.connectionManager
import r8.androidx.room.coroutineScope
import r8.androidx.room.focusEventNodes
import r8.androidx.room.focusOwner
import r8.androidx.room.focusTargetNodes
import r8.androidx.room.implementation
import r8.androidx.room.invalidationCallback
import r8.androidx.room.invalidationService
import r8.androidx.room.isInvalidationScheduled
import r8.androidx.room.lastAccessedAtMillis
import r8.androidx.room.lastModifiedAtMillis
import r8.androidx.room.multiInstanceInvalidationClient
import r8.androidx.room.observedTableStates
import r8.androidx.room.observer
import r8.androidx.room.observerMap
import r8.androidx.room.observerMapLock
import r8.androidx.room.rootFocusNode
import r8.androidx.room.serviceConnection
import r8.androidx.room.stopped
import r8.androidx.room.updateEnabledCallbacks
import r8.kotlinx.coroutines.flow.updateState
import r8.okio.Okio

/**
 * The arity, receiver, owner, name, signature and flags go unchanged to FunctionReferenceImpl, and
 * the receiver becomes boundReceiver. classId alone selects the branch; any value outside 0 to 28
 * falls to the else branch.
 */
class RoomDatabaseCloseBarrierFunction(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Returns Unit unless a branch returns first. Branch 6 yields a ContentCaptureSessionCompat or
     * null, branch 11 a SimUiState or null, and branches 13 and 16 the cameraUri() result.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val database = boundReceiver as RoomDatabase
                val coroutineScope = database.coroutineScope
                // The scope is cancelled before anything else is torn down, with no cause.
                coroutineScope.cancel(null)
                val multiInstanceInvalidationClient =
                    database.invalidationTracker.multiInstanceInvalidationClient
                // compareAndSet(false, true) lets the stop block run at most once per client, even
                // if close is reached twice or from two threads at once. A null client skips the
                // block.
                if (multiInstanceInvalidationClient != null && multiInstanceInvalidationClient.stopped.compareAndSet(
                        false,
                        true
                    )
                ) {
                    val tracker = multiInstanceInvalidationClient.invalidationTracker
                    val observer = multiInstanceInvalidationClient.observer
                    val lock = tracker.observerMapLock
                    // The lock guards only the map removal. The finally block releases it even if
                    // remove throws, and the later blocking work runs without the lock.
                    lock.lock()
                    val wrapper = try {
                        // An observer that is no longer in the map gives null here, so the let
                        // block below is skipped.
                        tracker.observerMap.remove(observer) as ObserverWrapper?
                    } finally {
                        lock.unlock()
                    }
                    wrapper?.let {
                        val tables = it.tableIds
                        // onObserverRemoved reports whether the observed-table state changed
                        // enough to need syncing. Only when it returns true does the tracker's
                        // removal coroutine run, and this call blocks until it does.
                        val shouldSync = tracker.implementation.observedTableStates.onObserverRemoved(
                            tables
                        )
                        if (shouldSync) {
                            Okio.runBlockingUninterruptible(`InvalidationTracker$removeObserver$1`(tracker, null))
                        }
                    }
                    try {
                        // A null invalidationService skips unregistering. A RemoteException is
                        // only logged as a warning, so unbindService below still runs.
                        val service = multiInstanceInvalidationClient.invalidationService
                        service?.unregisterCallback(
                            multiInstanceInvalidationClient.invalidationCallback,
                            multiInstanceInvalidationClient.clientId
                        )
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    val service = multiInstanceInvalidationClient.serviceConnection
                    multiInstanceInvalidationClient.appContext.unbindService(service)
                }
                val connectionManager = database.connectionManager
                // The pool is cast as non-null, but the open helper may be null and is then
                // skipped. The pool is closed first.
                val pool = connectionManager.lastModifiedAtMillis as ConnectionPool
                pool.close()
                val openHelper = connectionManager.lastAccessedAtMillis as SupportSQLiteOpenHelper?
                openHelper?.close()
                return Unit
            }

            1 -> {
                var receiver = boundReceiver as OnBackPressedDispatcher
                // Branches 1 and 2 run the same call on an OnBackPressedDispatcher.
                receiver.updateEnabledCallbacks()
            }

            2 -> {
                var receiver = boundReceiver as OnBackPressedDispatcher
                receiver.updateEnabledCallbacks()
            }

            3 -> {
                val receiver = boundReceiver as SelectionManager
                // copy runs before onRelease, so the selection still exists when it is copied.
                receiver.copy()
                receiver.onRelease()
            }

            4 -> {
                val receiver = boundReceiver as SelectionManager
                receiver.selectAll()
            }

            5 -> {
                val receiver = boundReceiver as FocusInvalidationManager
                val focusOwner = receiver.focusOwner
                val localFocusTargetNode = focusOwner.activeFocusTargetNode
                val inactive = FocusStateImpl.Inactive
                // focusTargetNodes and focusEventNodes hold the nodes queued since the last run.
                // Both are cleared at the end of this branch.
                val set = receiver.focusTargetNodes
                val map = receiver.focusEventNodes
                // If there is no active target, every queued event node gets Inactive. If the
                // target exists but is detached, neither branch runs, and the queued nodes get no
                // event before being cleared.
                if (localFocusTargetNode == null) {
                    map.forEach { (it as FocusEventModifierNode).onFocusEvent(inactive) }
                } else if (localFocusTargetNode.isAttached) {
                    // The active target is re-validated only if it was itself queued.
                    if (set.contains(localFocusTargetNode)) {
                        localFocusTargetNode.invalidateFocus()
                    }
                    val focusState = localFocusTargetNode.focusState
                    if (!localFocusTargetNode.node.isAttached) {
                        throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walk up through the ancestors, counting focus targets on the way, so that
                    // event nodes above the nearest target report ActiveParent.
                    var node: Modifier.Node? = localFocusTargetNode.node
                    var layoutNode: LayoutNode? = localFocusTargetNode.requireLayoutNode()
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // The aggregate child kind set of a layout node's head lets the walk skip
                        // that layout node's modifier chain when none of its nodes has any 0x1400
                        // bit.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventModifierNode && map.contains(node)) {
                                        // Example: an event node reached while focusTargetCount is
                                        // 0 or 1 gets the target's own focusState. Once two nodes
                                        // with the 0x400 bit have been passed, it gets
                                        // ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removing the node means it gets exactly one event, and
                                        // the Inactive sweep after the loop leaves it out.
                                        map.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        // The walk goes on from the tail of the parent layout node's chain and
                        // climbs parent links, so ancestors are visited bottom-up. At the root,
                        // layoutNode becomes null and the loop ends.
                        node = layoutNode?.nodes?.tail
                    }
                    // Event nodes not on the focused path lose focus.
                    map.forEach { (it as FocusEventModifierNode).onFocusEvent(inactive) }
                }
                // Owner focus is cleared when no target is active or the root focus node has ended
                // up Inactive.
                if (focusOwner.activeFocusTargetNode == null || focusOwner.rootFocusNode.focusState == inactive) {
                    focusOwner.clearOwnerFocus()
                }
                set.clear()
                map.clear()
                // Resetting the flag after clearing both queues allows the next invalidation to be
                // scheduled.
                receiver.isInvalidationScheduled = false
            }

            6 -> {
                val receiver = boundReceiver as View
                // On API 30 and up, content-capture importance is set on the view first. On API 29
                // and up, a non-null session is wrapped and returned. Below 29, or with no
                // session, the result is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowCompat.Api30Impl.setImportantForContentCapture(receiver)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    RemoteInput.Api29Impl.getContentCaptureSession(receiver)?.let {
                        return ContentCaptureSessionCompat(it, receiver)
                    }
                }
                return null
            }

            7 -> {
                val receiver = boundReceiver as PageFetcher<*, *>
                // Branches 7 and 8 both call refresh on the same kind of PageFetcher.
                receiver.refresh()
            }

            8 -> {
                val receiver = boundReceiver as PageFetcher<*, *>
                receiver.refresh()
            }

            9 -> {
                val receiver = boundReceiver as AlertsViewModel
                val pastExpanded = receiver.pastExpanded
                val current = pastExpanded.value
                // Flips pastExpanded. For example, false becomes true.
                pastExpanded.updateState(null, !current)
            }

            10 -> {
                (boundReceiver as ComposeMessageViewModel).send()
            }

            11 -> {
                val receiver = boundReceiver as ComposeMessageViewModel
                // Cancels any pending SIM refresh job and bumps simGeneration, the counter whose
                // new value branch 12 passes as a token to its job. Both happen even when no next
                // SIM is found.
                receiver.simRefreshJob?.cancel(null)
                receiver.simGeneration.incrementAndGet()
                // SimSelector.next picks from activeSims relative to the chosen SIM. A null result
                // leaves chosenSim unchanged and the branch returns null.
                val nextId = SimSelector.next(
                    receiver.activeSims,
                    receiver.chosenSim.value
                )
                nextId?.let {
                    val chosenSim = receiver.chosenSim
                    chosenSim.updateState(null, it)
                    receiver.refreshSimUi()
                    val to = (receiver.state.value as ComposeUiState)
                        .recipient
                        .trim()
                    // The recipient is trimmed first, so a value of only spaces launches no
                    // lookup.
                    if (to.isNotBlank()) {
                        receiver.viewModelScope.launch(
                            receiver.ioDispatcher,
                            block = `ComposeMessageViewModel$cycleSim$1`(receiver, to, it, null)
                                    as suspend CoroutineScope.() -> Unit
                        )
                    }
                    // Returns the simUi value read after refreshSimUi has run.
                    return receiver.simUi.value as SimUiState
                }
                return null
            }

            12 -> {
                val receiver = boundReceiver as ComposeMessageViewModel
                receiver.currentSelection
                val state = receiver.state
                val current = state.value as ComposeUiState
                // The state is replaced by a copy whose first two copy arguments are set to "" and
                // null.
                state.updateState(null, current.copy("", null))
                receiver.simRefreshJob?.cancel(null)
                val token = receiver.simGeneration.incrementAndGet()
                // The new job is stored in simRefreshJob, so the next call of branch 11 or 12 can
                // cancel it.
                receiver.simRefreshJob = receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = `ComposeMessageViewModel$applySelection$1`(receiver, token, null)
                            as suspend CoroutineScope.() -> Unit
                )
                val recipientQuery = receiver.recipientQuery
                // recipientQuery is cleared only after the job has been launched.
                recipientQuery.updateState(null, "")
            }

            13 -> {
                return (boundReceiver as ComposeMessageViewModel).composerAttachments.cameraUri()
            }

            14 -> {
                (boundReceiver as ConversationViewModel).exitSelection()
            }

            15 -> {
                val receiver = boundReceiver as ConversationViewModel
                // The work runs on ioDispatcher inside viewModelScope, so it is cancelled when the
                // view model is cleared.
                receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = `ConversationViewModel$selectAll$1`(receiver, null)
                            as suspend CoroutineScope.() -> Unit
                )
            }

            16 -> {
                return (boundReceiver as ConversationViewModel).composerAttachments.cameraUri()
            }

            17 -> {
                val receiver = boundReceiver as AccountDetailViewModel
                receiver.loadingMore.updateState(null, true)
                val txLimit = receiver.txLimit
                val current = txLimit.value.toInt()
                // Raises the transaction limit by 30, for example from 30 to 60. loadingMore is
                // set to true before the limit changes. Branch 21 does the same for
                // FinanceViewModel.
                txLimit.updateState(null, current + 30)
            }

            18 -> {
                val receiver = boundReceiver as FinanceViewModel
                // Branches 18, 19 and 20 each flip one boolean flow of FinanceViewModel.
                val summaryExpanded = receiver.summaryExpandedFlow
                val current = summaryExpanded.value
                summaryExpanded.updateState(null, !current)
            }

            19 -> {
                val receiver = boundReceiver as FinanceViewModel
                val showOlderAccounts = receiver.showOlderAccountsFlow
                val current = showOlderAccounts.value
                showOlderAccounts.updateState(null, !current)
            }

            20 -> {
                val receiver = boundReceiver as FinanceViewModel
                val showOlderCards = receiver.showOlderCardsFlow
                val current = showOlderCards.value
                showOlderCards.updateState(null, !current)
            }

            21 -> {
                val receiver = boundReceiver as FinanceViewModel
                receiver.loadingMore.updateState(null, true)
                val txLimit = receiver.txLimit
                val current = txLimit.value.toInt()
                txLimit.updateState(null, current + 30)
            }

            // Branch 22 reveals balances by setting revealedFlow to true, and branch 23 hides them
            // by setting it to false.
            22 -> {
                (boundReceiver as FinanceViewModel).balanceVisibility.revealedFlow.updateState(null, true)
            }

            23 -> {
                (boundReceiver as FinanceViewModel).balanceVisibility.revealedFlow.updateState(null, false)
            }

            24 -> {
                (boundReceiver as ArchivedViewModel).exitSelection()
            }

            25 -> {
                val receiver = boundReceiver as ArchivedViewModel
                // The selected ids are copied into a list before exitSelection runs, so the job
                // works on that copy whatever exitSelection does to selectionState.
                val ids = receiver.selectionState.value.selected.toList()
                receiver.exitSelection()
                receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = `ArchivedViewModel$unarchiveSelected$1`(receiver, ids, null)
                            as suspend CoroutineScope.() -> Unit
                )
            }

            26 -> {
                val receiver = boundReceiver as ArchivedViewModel
                // The select-all work for the archive runs on ioDispatcher in viewModelScope.
                receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = `ArchivedViewModel$selectAll$1`(receiver, null)
                            as suspend CoroutineScope.() -> Unit
                )
            }

            27 -> {
                (boundReceiver as InboxViewModel).exitSelection()
            }

            28 -> {
                val receiver = boundReceiver as InboxViewModel
                val ids = receiver.selectionState.value.selected.toList()
                receiver.exitSelection()
                // This branch follows the same copy, exit and launch order as branch 25, but
                // archives the selected inbox ids.
                receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = { receiver.archiveSelected(ids) }
                )
            }

            else -> {
                // Catches every classId not matched above, out-of-range values included. It
                // toggles the read state of the selected inbox ids after copying them and leaving
                // selection mode.
                val receiver = boundReceiver as InboxViewModel
                val ids = receiver.selectionState.value.selected.toList()
                receiver.exitSelection()
                receiver.viewModelScope.launch(
                    receiver.ioDispatcher,
                    block = InboxViewModelToggleReadSelected(receiver, ids)
                )
            }
        }
        return Unit
    }
}

/** The name callers use; Room's own RoomDatabase$closeBarrier$1 keeps the class name. */
typealias `RoomDatabase$closeBarrier$1` = RoomDatabaseCloseBarrierFunction
