/*
 * Packs many unrelated zero-argument actions into one function type. Each instance holds a case
 * number and one captured object, and invoke() casts that object to the type its case expects and
 * runs the matching action. The actions include scheduling periodic work, saving and restoring
 * state, delivering snapshot change notifications, building SQLite helpers, rescheduling
 * WorkManager jobs, loading sender corrections and computing small UI values. The class keeps no
 * state of its own beyond the pair it is built with, so every effect lands on the captured object
 * or on the services it reaches.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.talrafen

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.util.Log
import r8.androidx.compose.runtime.ParcelableSnapshotMutableIntState
import r8.androidx.compose.runtime.saveable.SaveableHolder
import r8.androidx.compose.runtime.saveable._controller
import r8.androidx.compose.runtime.saveable.saver
import r8.androidx.compose.runtime.saveable.value
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import r8.androidx.collection.elements
import r8.androidx.collection.metadata
import r8.androidx.compose.runtime.snapshots.ObservedScopeMap
import r8.androidx.compose.runtime.snapshots.drainChanges
import r8.androidx.compose.runtime.snapshots.invalidated
import r8.androidx.compose.runtime.snapshots.observedScopeMaps
import r8.androidx.compose.runtime.snapshots.observedScopeMapsLock
import r8.androidx.compose.runtime.snapshots.onChanged
import r8.androidx.compose.runtime.snapshots.sendingNotifications
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.Density
import androidx.core.os.bundleOf
import r8.androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import r8.androidx.navigation.SavedStateViewModel
import r8.androidx.navigation.handle
import r8.androidx.navigation.impl
import r8.androidx.navigation.navResultSavedStateFactory
import androidx.paging.FlattenedPageEventStorage
import r8.androidx.paging.HintHandler
import androidx.paging.LoadType
import r8.androidx.paging.MulticastedPagingData
import r8.androidx.paging._onPagesUpdatedFlow
import r8.androidx.paging.accumulated
import r8.androidx.paging.url
import androidx.paging.PageEvent
import androidx.paging.PagingDataPresenter
import r8.androidx.room.Room
import androidx.room.SharedSQLiteStatement
import r8.androidx.room.coroutines.createNewStatement
import r8.androidx.room.coroutines.driver
import r8.androidx.room.coroutines.fileName
import r8.androidx.room.coroutines.invalidationFlowJob
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import r8.androidx.sqlite.db.framework.OpenHelper
import r8.androidx.sqlite.db.framework.allowDataLossOnRecovery
import r8.androidx.sqlite.db.framework.callback
import r8.androidx.sqlite.db.framework.context
import r8.androidx.sqlite.db.framework.name
import r8.androidx.sqlite.db.framework.useNoBackupDirectory
import r8.androidx.sqlite.db.framework.writeAheadLoggingEnabled
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import r8.androidx.room.coroutines.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import r8.androidx.work.impl.__db
import r8.androidx.work.impl.__preparedStmtOfResetScheduledState
import r8.androidx.work.impl.mConfiguration
import r8.androidx.work.impl.mContext
import r8.androidx.work.impl.mSchedulers
import r8.androidx.work.impl.mWorkDatabase
import r8.androidx.work.impl.background.systemjob.SystemJobScheduler
import r8.androidx.work.impl.background.systemjob.getWmJobScheduler
import r8.androidx.work.impl.utils.EnqueueRunnable
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SenderInfo
import app.talrafen.ui.components.SwipeVelocityThreshold
import app.talrafen.ui.finance.CardFigures
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.inbox.SortingBanner
import app.talrafen.work.BackupWorker
import app.talrafen.work.OtpAutoDeleteWorker
import com.google.accompanist.permissions.PermissionState
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import r8.okhttp3.internal.http.StatusLine
import r8.okhttp3.internal.http.protocol
import org.json.JSONObject

/**
 * classId selects the branch of invoke and must match the runtime type of captured, because a
 * mismatched pair fails with ClassCastException at the cast. Any id outside 0 through 28, negative
 * ones included, falls to the last branch, which expects an InboxViewModel. Results are untyped:
 * some branches return Unit, others return a value or null.
 */
class MainActivityLambda1(
    val classId: Int,
    val captured: Any?,
) : () -> Any? {
    constructor(brush: Brush, size: Long) : this(4, brush)

    override fun invoke(): Any? =
        when (classId) {
            // Both jobs are registered under fixed unique names with the UPDATE policy, so running
            // this again updates the existing schedules instead of adding duplicates. The OTP
            // cleanup worker repeats every 6 hours and the backup worker every 24 hours.
            0 -> {
                val applicationContext = (captured as MainActivity).applicationContext
                val instance = WorkManagerImpl.getInstance(applicationContext)
                instance.enqueueUniquePeriodicWork(
                    "otp_auto_delete",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    PeriodicWorkRequest.Builder(app.talrafen.work.OtpAutoDeleteWorker::class.java, 6L, TimeUnit.HOURS).build(),
                )
                instance.enqueueUniquePeriodicWork(
                    "periodic_backup",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    PeriodicWorkRequest.Builder(app.talrafen.work.BackupWorker::class.java, 24L, TimeUnit.HOURS).build(),
                )
                Unit
            }
            1 ->
                run {
                    // Saves the holder's current value through the holder's own saver. A value
                    // that is still null fails requireNotNull with an IllegalArgumentException
                    // carrying "Value should be initialized".
                    @Suppress("UNCHECKED_CAST")
                    val item = captured as SaveableHolder<Any?>
                    val saver = item.saver
                    val value = requireNotNull(item.value) { "Value should be initialized" }
                    with(saver) { item.save(value) }
                }
            2 ->
                run {
                    // Has the registry behind the wrapper write into a fresh bundle. It returns
                    // null both when there is no registry and when nothing was saved, so a caller
                    // only ever receives a non-empty bundle.
                    val registryWrapper = captured as SaveableStateRegistryWrapper
                    val saveableStateRegistry = registryWrapper._controller
                    if (saveableStateRegistry != null) {
                        val bundle = bundleOf()
                        saveableStateRegistry.performSave(bundle)
                        if (bundle.isEmpty) null else bundle
                    } else {
                        null
                    }
                }
            3 ->
                run {
                    val observer = captured as SnapshotStateObserver
                    // Delivers the pending invalidations of every observed scope map, then repeats
                    // while drainChanges() returns true. This way, changes recorded during one
                    // pass are delivered before invoke returns.
                    do {
                        synchronized(observer.observedScopeMapsLock) {
                            // While the lock is held, the sendingNotifications flag stops a nested
                            // pass from delivering again. If the flag is already set, the pass
                            // does nothing, but the loop still calls drainChanges.
                            if (!observer.sendingNotifications) {
                                observer.sendingNotifications = true
                                try {
                                    val scopeMaps = observer.observedScopeMaps
                                    val content = scopeMaps.content
                                    // Each invalidated set is scanned as a hash table: metadata
                                    // packs one byte per slot, eight slots to a Long, and elements
                                    // holds the slots in the same order.
                                    for (index in 0 until scopeMaps.size) {
                                        val map = content[index] as ObservedScopeMap
                                        val invalidated = map.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        var i: Int
                                        // The scan covers groups 0 through metadata.size - 2, so
                                        // the final Long is never read as a group. A metadata
                                        // array of fewer than two Longs gives a negative lastIndex
                                        // and skips the scan.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            i = 0
                                            while (true) {
                                                var slot = metadata[i]
                                                // Skip metadata groups in which no slot is occupied
                                                if (slot and (slot.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
                                                    // Groups before lastIndex scan 8 slots and the group
                                                    // at lastIndex scans 7. For i < lastIndex, (i -
                                                    // lastIndex).inv() is non-negative and ushr 31 gives
                                                    // 0; for i == lastIndex it is -1 and gives 1. For
                                                    // example, with lastIndex 2, groups 0 and 1 scan 8
                                                    // slots and group 2 scans 7.
                                                    val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                                                    for (j in 0 until slotCount) {
                                                        // A slot byte below 128 (high bit clear) marks an
                                                        // occupied slot, and its element sits at index i * 8
                                                        // + j. For example, slot 3 of group 2 is
                                                        // elements[19]. Shifting right by 8 moves the next
                                                        // slot's byte into the low position.
                                                        if (slot and 255L < 128L) {
                                                            val value = elements[(i shl 3) + j]
                                                            map.onChanged.invoke(value as Any)
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    // Only the group at lastIndex has fewer than 8
                                                    // slots, so only that group leaves the loop here.
                                                    if (slotCount != 8) break
                                                }
                                                if (i == lastIndex) break
                                                i = i + 1
                                            }
                                        }
                                        // The set is cleared only after all its values reached
                                        // onChanged. If onChanged throws, the set keeps its
                                        // values, and the finally block below still resets the
                                        // flag.
                                        invalidated.clear()
                                    }
                                } finally {
                                    observer.sendingNotifications = false
                                }
                            }
                        }
                    } while (observer.drainChanges())
                    Unit
                }
            4 -> throw NullPointerException()
            5 ->
                run {
                    val span = captured as ShaderBrushSpan
                    if (span.size != Size.Unspecified &&
                        !span.size.isEmpty()
                    ) {
                        throw NullPointerException()
                    }
                    null
                }
            6 -> captured as TextForegroundStyle
            7 -> Lifecycle.getSavedStateHandlesVM(captured as ViewModelStoreOwner)
            8 ->
                run {
                    val impl = (captured as NavBackStackEntry).impl
                    // Both checks must pass before any view model is created: the entry's
                    // saved-state registry must be attached, and its lifecycle must not be
                    // DESTROYED. Otherwise check throws IllegalStateException with the given
                    // message.
                    check(impl.savedStateRegistryAttached) {
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                    }
                    check(impl.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                    }
                    // The handle belongs to a SavedStateViewModel kept in the entry's view model
                    // store. ViewModelProvider returns the stored instance for the same store and
                    // key, so repeated calls on one entry reuse the same view model.
                    val factory = impl.navResultSavedStateFactory
                    ViewModelProvider
                        .create(impl.entry, factory)[SavedStateViewModel]
                        .handle
                }
            9 -> Room.`createNavController$NavHostControllerKt__NavHostController_androidKt`(captured as Context)
            10 ->
                run {
                    val accumulated = (captured as MulticastedPagingData<*>).accumulated
                    val storage = (accumulated.url as StatusLine).protocol as FlattenedPageEventStorage<*>
                    // Yields the first stored event only if it is an Insert whose loadType is
                    // REFRESH. Otherwise, including when the storage holds no events, it yields
                    // null.
                    val event =
                        storage
                            .getAsEvents()
                            .firstOrNull()
                    (event as? PageEvent.Insert<*>)?.takeIf { it.loadType == LoadType.REFRESH }
                }
            11 -> {
                (captured as PagingDataPresenter<*>)._onPagesUpdatedFlow.tryEmit(Unit)
                Unit
            }
            12 -> {
                (captured as Runnable).run()
                Unit
            }
            // Returns whatever the Callable returns, and any exception it throws propagates out of
            // invoke.
            13 -> (captured as Callable<*>).call()
            14 -> (captured as SharedSQLiteStatement).createNewStatement()
            15 -> (captured as WorkLauncherImpl).open(":memory:")
            16 ->
                run {
                    val conn = captured as PassthroughConnectionPool
                    conn.driver.open(conn.fileName)
                }
            17 ->
                run {
                    // A null job means there is nothing to cancel. Otherwise cancel(null) cancels
                    // the job with the default cancellation cause.
                    val jobOrNull = (captured as CommonLimitOffsetImpl<*>).invalidationFlowJob
                    jobOrNull?.cancel(null)
                    Unit
                }
            18 ->
                run {
                    val owner = captured as SavedStateRegistryOwner
                    // A new Recreator is created on each call, so calling this twice on one owner
                    // registers two observers.
                    owner.lifecycle.addObserver(Recreator(owner))
                }
            19 ->
                run {
                    val openHelper = captured as FrameworkSQLiteOpenHelper
                    // The database goes into noBackupFilesDir only when it has a name and
                    // useNoBackupDirectory is set. For example, the name "app.db" with the flag
                    // set becomes the absolute path of app.db inside noBackupFilesDir. A null name
                    // is passed on unchanged, as is any name when the flag is off.
                    val config =
                        if (openHelper.name != null &&
                            openHelper.useNoBackupDirectory
                        ) {
                            FrameworkSQLiteOpenHelper.OpenHelper(
                                openHelper.context,
                                java.io
                                    .File(openHelper.context.noBackupFilesDir, openHelper.name)
                                    .absolutePath,
                                HintHandler(28),
                                openHelper.callback,
                                openHelper.allowDataLossOnRecovery,
                            )
                        } else {
                            FrameworkSQLiteOpenHelper.OpenHelper(
                                openHelper.context,
                                openHelper.name,
                                HintHandler(28),
                                openHelper.callback,
                                openHelper.allowDataLossOnRecovery,
                            )
                        }
                    // The outer helper's write-ahead logging setting is copied onto the new helper
                    // before it is returned.
                    config.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                    config
                }
            20 -> {
                EnqueueRunnable.enqueue(captured as WorkContinuationImpl)
                Unit
            }
            21 ->
                run {
                    val manager = captured as WorkManagerImpl
                    val scheduler = Build.VERSION.SDK_INT
                    val str = "jobscheduler"
                    val context = manager.mContext
                    // On API 34 and above, the WorkManager job scheduler from getWmJobScheduler is
                    // cleared first. On every level, each pending job that SystemJobScheduler
                    // finds in the default JobScheduler service is then cancelled by id, and a
                    // null or empty list cancels nothing.
                    if (scheduler >= 34) {
                        context.getWmJobScheduler().cancelAll()
                    }
                    val service = context.getSystemService(str) as JobScheduler
                    val pendingJobs =
                        SystemJobScheduler.getPendingJobs(context, service)
                    if (!pendingJobs.isNullOrEmpty()) {
                        val value = pendingJobs.iterator()
                        while (value.hasNext()) {
                            SystemJobScheduler.cancelJobById(service, value.next().id)
                        }
                    }
                    val db = manager.mWorkDatabase
                    val dao = db.workSpecDao()
                    val roomDatabase = dao.__db
                    // Resetting the scheduled state runs inside a transaction on the work
                    // database. The prepared statement is released in the outer finally, even if
                    // the update or the commit throws.
                    roomDatabase.assertNotSuspendingTransaction()
                    val statement = dao.__preparedStmtOfResetScheduledState
                    val stmt = statement.acquire()
                    try {
                        roomDatabase.beginTransaction()
                        try {
                            stmt.executeUpdateDelete()
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } finally {
                        statement.release(stmt)
                    }
                    val schedulers = manager.mSchedulers
                    // Rescheduling comes last, so the schedulers start from a state where the
                    // pending jobs are cancelled and the scheduled state is reset.
                    Schedulers.schedule(manager.mConfiguration, db, schedulers)
                }
            22 -> {
                val store = captured as SenderIdStore
                try {
                    // Reads the bundled asset as UTF-8 text. The object under "corrections" maps
                    // each sender key to an object holding name, category and an optional sub.
                    val inputStream =
                        store.context.assets.open("sender_id_corrections.json")
                            .bufferedReader(Charsets.UTF_8)
                            .use { r -> r.readText() }
                    val obj = JSONObject(inputStream).getJSONObject("corrections")
                    val result = mutableMapOf<String, SenderInfo>()
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val j = obj.getJSONObject(key)
                        // The category match ignores case: "Important" or "IMPORTANT" gives
                        // IMPORTANT, and any other value, unknown ones included, gives
                        // PROMOTIONAL.
                        val category = if (j.getString("category").lowercase() == "important") Category.IMPORTANT else Category.PROMOTIONAL
                        // Keys are stored upper-cased, so two keys that differ only in case
                        // collapse into one, and the later one wins. optString returns "" for a
                        // missing sub, and ifEmpty turns that into null.
                        result[key.uppercase()] = SenderInfo(
                            j.getString("name"),
                            category,
                            j.optString("sub").ifEmpty { null },
                        )
                    }
                    result
                } catch (e: Exception) {
                    // Any failure, such as a missing asset, malformed JSON or an entry without
                    // name or category, yields an empty map after the warning. One bad entry
                    // therefore discards all the corrections read so far.
                    Log.w("SenderIdStore", "Sender ID corrections unavailable", e)
                    emptyMap<String, SenderInfo>()
                }
            }
            23 ->
                run {
                    val stepperState = captured as ParcelableSnapshotMutableIntState
                    // Raises the snapshot-backed value by 20 on each call; for example, 40 becomes
                    // 60.
                    val n = stepperState.intValue + 20
                    stepperState.intValue = n
                }
            24 ->
                run {
                    val threshold = SwipeVelocityThreshold
                    val density = captured as Density
                    // Converts the dp threshold to pixels with the captured density, so the result
                    // scales with screen density.
                    with(density) { threshold.toPx() }
                }
            25 ->
                run {
                    val figures = captured as CardFigures
                    // A null utilization is returned as 0f.
                    val f = figures.utilization
                    (f?.toFloat() ?: 0.0f)
                }
            26 -> {
                (captured as ArchivedViewModel).exitSelection()
                Unit
            }
            27 -> {
                (captured as PermissionState).launchPermissionRequest()
                Unit
            }
            28 ->
                run {
                    val banner = captured as SortingBanner
                    // Returns the progress as a fraction; for example, 30 processed of 120 gives
                    // 0.25. This is float division, so a total of 0 gives Infinity or NaN instead
                    // of throwing.
                    banner.processed.toFloat() / banner.total.toFloat()
                }
            else -> {
                (captured as InboxViewModel).exitSelection()
                Unit
            }
        }
}

/** The name compiled callers use for this class. */
typealias `MainActivity$$ExternalSyntheticLambda1` = MainActivityLambda1
