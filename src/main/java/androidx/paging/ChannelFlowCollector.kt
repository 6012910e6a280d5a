/*
 * Routes every value a flow emits to one of thirteen fixed actions, chosen by the integer selector
 * given at construction, with the second argument cast to whatever target that action needs.
 * Selector 0 forwards to a send channel. Other selectors adjust an interaction counter, set a
 * scale factor, refresh a data store cache, update paging load state, invalidate a paging source,
 * scroll a list or apply onboarding progress. Selectors 5 and 6 delegate to the typed emit
 * overloads. The selector and target must match, because each branch casts without checking. Any
 * selector outside 0–12 stores the value in a reference and aborts the flow.
 */
package androidx.paging

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.paging.compose.LazyPagingItems
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.work.WorkInfo
import app.talrafen.ui.onboarding.OnboardingStep
import app.talrafen.ui.onboarding.OnboardingViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import r8.androidx.compose.runtime.ParcelableSnapshotMutableIntState
import r8.androidx.compose.ui.platform.MotionDurationScaleImpl
import r8.androidx.compose.ui.platform.setScaleFactor
import r8.androidx.datastore.core.inMemoryCache
import r8.androidx.datastore.core.readDataAndUpdateCache
import r8.androidx.paging.compose.setLoadState
import r8.androidx.room.paging.hasFailure
import r8.androidx.room.paging.invalidateCallbackTracker
import r8.androidx.room.paging.pagingSource
import r8.androidx.room.paging.refreshComplete
import r8.coil.memory.RealStrongMemoryCache
import r8.coil.memory.imm
import r8.coil.memory.weakMemoryCache
import r8.kotlinx.coroutines.channels.BufferedChannel
import r8.kotlinx.coroutines.flow.SharedFlowImpl
import r8.kotlinx.coroutines.flow.internal.AbortFlowException
import r8.okhttp3.internal.http.StatusLine
import r8.okhttp3.internal.http.record

/**
 * Shared collector whose behaviour is selected by [classId]; [channel] holds the
 * target that each variant forwards collected values to. (Paging's own ChannelFlowCollector keeps
 * that class name.)
 */
class MergedChannelFlowCollector(val classId: Int, val channel: Any?) : FlowCollector<Any?> {

    /**
     * Fixes the selector at 0, so each emitted value is sent to this channel and collection
     * suspends while the channel cannot accept it.
     */
    constructor(channel: SendChannel<*>) : this(0, channel)

    /**
     * Backs selector 5: the value goes to the shared flow first and is recorded only after that
     * emit returns, so a suspended emit also holds back the recording.
     */
    suspend fun emit(value: IndexedValue<*>) {
        val request = channel as Request
        (request.method as SharedFlowImpl<Any?>).emit(value)
        (request.url as StatusLine).record(value)
    }

    /**
     * Backs selector 6; only a closed channel is tolerated, and any other exception, cancellation
     * included, propagates to the collector.
     */
    internal suspend fun emit(event: PageEvent<*>) {
        try {
            (channel as SimpleProducerScopeImpl<PageEvent<*>>).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is already closed; the event is dropped.
        }
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> (channel as SendChannel<Any?>).send(value)

            1 -> {
                val cache = channel as RealStrongMemoryCache
                // On API levels below 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34StartStylusHandwriting.startStylusHandwriting(cache.imm, cache.weakMemoryCache as View)
                }
            }

            2 -> {
                val interaction = value as Interaction
                val counter = channel as ParcelableSnapshotMutableIntState
                // The counter tracks open interactions: a press followed by a focus gives 2, and a
                // later release gives 1. Interactions of any other type leave it unchanged.
                if (interaction is PressInteraction.Press || interaction is FocusInteraction.Focus) {
                    counter.intValue = counter.intValue + 1
                } else if (interaction is PressInteraction.Release ||
                    interaction is FocusInteraction.Unfocus ||
                    interaction is PressInteraction.Cancel
                ) {
                    counter.intValue = counter.intValue - 1
                }
            }

            3 -> {
                val floatValue = (value as Number).toFloat()
                (channel as MotionDurationScaleImpl).setScaleFactor(floatValue)
            }

            4 -> {
                val store = channel as DataStoreImpl<*>
                // A cache already in its Final state is not read again.
                if (store.inMemoryCache.currentState !is Final<*>) {
                    store.readDataAndUpdateCache(true)
                }
            }

            5 -> emit(value as IndexedValue<*>)

            6 -> emit(value as PageEvent<*>)

            // trySend never suspends, so a value that a full or closed channel rejects is dropped.
            7 -> (channel as BufferedChannel<Unit>).trySend(value as Unit)

            8 -> (channel as LazyPagingItems<*>).setLoadState(value as CombinedLoadStates)

            9 -> {
                val impl = channel as CommonLimitOffsetImpl<*>
                // The failure check comes first, so a failed tracker ends collection before any
                // invalidation. Invalidation happens only after the refresh flag is set.
                if (impl.pagingSource.invalidateCallbackTracker.hasFailure) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (impl.refreshComplete.get()) {
                    impl.pagingSource.invalidate()
                }
            }

            10 -> {
                val longValue = (value as Number).toLong()
                (channel as Function1<Long, Unit>).invoke(longValue)
            }

            // The emitted value is ignored; each emission suspends until the list has scrolled to
            // item 0.
            11 -> (channel as LazyListState).animateScrollToItem(0)

            12 -> {
                // Only the first WorkInfo is read, and an empty list changes nothing.
                val info = (value as List<WorkInfo>).firstOrNull()
                if (info != null) {
                    val viewModel = channel as OnboardingViewModel
                    val state = viewModel.state
                    // Retry until the progress update is applied atomically.
                    do {
                        val current = state.value
                        // Missing progress keys count as 0, so progress without them resets
                        // imported and total.
                        val progress = info.progress
                    } while (!state.compareAndSet(
                            current,
                            current.copy(
                                imported = progress.getInt("imported", 0),
                                total = progress.getInt("total", 0)
                            )
                        )
                    )
                    // Advances only once the work has finished and onboarding is still at SYNC.
                    if (info.state.isFinished && viewModel.state.value.step == OnboardingStep.SYNC) {
                        viewModel.next()
                    }
                }
            }

            else -> {
                (channel as Ref.ObjectRef<Any?>).element = value
                // Any unlisted selector keeps the value in the reference and then stops collection
                // with an abort that carries this collector.
                throw AbortFlowException(this)
            }
        }
    }
}
