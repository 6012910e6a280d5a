/*
 * Runs one of twenty suspend blocks chosen by classId, with state and ready holding whatever that
 * block captured; each branch casts them to the types it needs, so a mismatched pair fails with
 * ClassCastException only when invoked. The blocks cover a timed wait on a gate, a DataStore's
 * first read, paging collection, Room transactions and connections, SMS body lookups, settings
 * writes and a single flow emission. The secondary constructors fix block 2 for a DataStore and
 * block 4 for a Room transaction. Every classId outside 0 to 19 runs the final flow-emit branch.
 */
package app.talrafen.di

import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter
import androidx.room.RoomDatabase
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.data.db.TransactionEntity
import app.talrafen.ui.common.BackupFrequency
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.settings.BackupDirectoryGate.FrequencyOutcome
import app.talrafen.ui.settings.PendingOtpClear
import app.talrafen.ui.settings.SettingsEvent
import app.talrafen.ui.settings.SettingsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import r8.androidx.compose.material3.internal.restartable
import r8.androidx.datastore.core.coordinator
import r8.androidx.datastore.core.readDataOrHandleCorruption
import r8.kotlinx.coroutines.flow.internal.NullSurrogate.NULL

/**
 * Suspend blocks selected by [classId]; [state] and [ready] carry the values
 * each block captured.
 */
class DataModuleHotGate(
    private val state: Any?,
    private val ready: Any?,
    private val classId: Int,
) : suspend () -> Any? {

    /**
     * The store travels in ready while state stays null, and classId is fixed at 2.
     */
    internal constructor(dataStore: DataStoreImpl<*>) : this(null, dataStore, 2)

    /**
     * The database goes in state and the block in ready, with classId fixed at 4.
     */
    constructor(database: RoomDatabase, block: suspend () -> Any?) : this(database, block, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (classId) {
        // Waits up to two seconds for the gate to open, then reads the current state.
        0 -> {
            // withTimeoutOrNull returns null rather than throwing, so the current value is read
            // either way; if nothing completes the deferred within 2000 ms, the caller gets
            // whatever the StateFlow holds then.
            withTimeoutOrNull(2000L) { (ready as CompletableDeferred<*>).await() }
            (state as StateFlow<*>).value
        }
        1 -> {
            val draggableState = state as AnchoredDraggableState<*>
            val block = ready as suspend (Any?) -> Unit
            // Passes restartable a reader of the latest anchors and the block that takes them;
            // this branch yields Unit once that call returns.
            restartable({ draggableState.anchors }) { latestAnchors -> block(latestAnchors) }
            Unit
        }
        2 -> {
            val dataStore = ready as DataStoreImpl<Any?>
            val readState: State<Any?> = try {
                // Any Throwable from the read, not only corruption, becomes a ReadException
                // carrying the coordinator's current version, so the caller always receives a
                // State instead of an exception.
                dataStore.readDataOrHandleCorruption(true)
            } catch (throwable: Throwable) {
                ReadException(throwable, dataStore.coordinator.getVersion())
            }
            // The read state is paired with true.
            Pair(readState, true)
        }
        3 -> {
            val presenter = state as PagingDataPresenter<Any>
            val pagingData = ready as PagingData<Any>
            // The presenter's own collection: it takes the new receiver, replays the retry and
            // refresh requests made before the first receiver arrived, and suspends until the
            // paging flow completes, presenting each event against the data it came from.
            presenter.collectFrom(pagingData)
            Unit
        }
        4 -> {
            val database = state as RoomDatabase
            val block = ready as suspend () -> Any?
            database.beginTransaction()
            try {
                val result = block()
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
        }
        5 -> {
            val database = state as RoomDatabase
            val block = ready as suspend () -> Any?
            database.useConnection(false) { block() }
        }
        6 -> {
            val model = state as AccountDetailViewModel
            val entity = ready as TransactionEntity
            // Returns whatever smsBodyFor gives for the entity's rawSmsId.
            model.smsBodyFor(entity.rawSmsId)
        }
        7, 8 -> {
            // Blocks 7 and 8 share this code: state is a suspend function of Long, called with the
            // entity's rawSmsId.
            val entity = ready as TransactionEntity
            (state as suspend (Long) -> Any?).invoke(entity.rawSmsId)
        }
        9 -> {
            val model = state as SettingsViewModel
            val pending = ready as PendingOtpClear
            // busy is raised before the delete and cleared in finally, so a failing delete or emit
            // still leaves busy false; OtpCleared is emitted only after a successful delete,
            // carrying its returned count.
            model.busy.value = true
            try {
                val cleared = model.messageRepository.deleteOtpSince(pending.cutoffMs)
                model.events.emit(SettingsEvent.OtpCleared(cleared))
            } finally {
                model.busy.value = false
            }
            Unit
        }
        10 -> {
            val model = state as SettingsViewModel
            val requested = ready as BackupFrequency
            // first() suspends until the preference flow emits once; a null URI counts as no
            // directory.
            val hasDirectory = model.uiPrefs.backupDirectoryUri.first() != null
            // Enabling backups needs a chosen directory first.
            val outcome: FrequencyOutcome = if (requested != BackupFrequency.OFF && !hasDirectory) {
                FrequencyOutcome.NeedDirectory(requested)
            } else {
                FrequencyOutcome.Apply(requested)
            }
            // Turning backups off is always applied, while any other frequency without a directory
            // is parked in pendingBackupFrequencyFlow instead of being applied.
            when (outcome) {
                is FrequencyOutcome.Apply -> model.applyBackupFrequency(outcome.frequency)
                is FrequencyOutcome.NeedDirectory -> model.pendingBackupFrequencyFlow.value = outcome.pending
            }
            Unit
        }
        // Blocks 11 to 19 each cast ready to one setter's parameter type and return that setter's
        // result.
        11 -> (state as SettingsViewModel).settings.setDefaultDestination(ready as StartDestination)
        12 -> (state as SettingsViewModel).settings.setDefaultFinanceFilter(ready as FinanceTab)
        // The cast to Category? lets a null filter through.
        13 -> (state as SettingsViewModel).settings.setDefaultInboxFilter(ready as Category?)
        14 -> (state as SettingsViewModel).settings.setLogoBackground(ready as LogoBackground)
        15 -> (state as SettingsViewModel).settings.setNotificationActions(ready as Set<NotificationAction>)
        16 -> (state as SettingsViewModel).settings.setOtpAutoDeletePolicy(ready as OtpAutoDeletePolicy)
        17 -> (state as SettingsViewModel).settings.setOtpDisplaySize(ready as OtpDisplaySize)
        18 -> (state as SettingsViewModel).settings.setSwipeDeadZone(ready as SwipeDeadZone)
        19 -> (state as SettingsViewModel).settings.setTheme(ready as ThemeMode)
        else -> {
            // The reference's element is emitted with the NULL sentinel turned back into null,
            // then cleared, so the reference no longer holds the emitted value.
            val collector = state as FlowCollector<Any?>
            val ref = ready as Ref.ObjectRef<Any?>
            val element = ref.element
            collector.emit(if (element === NULL) null else element)
            ref.element = null
            Unit
        }
    }
}
