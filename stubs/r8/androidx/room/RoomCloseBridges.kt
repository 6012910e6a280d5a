// Bridge: the private members that the library branches (0–2, 5, 6) of
// androidx/room/RoomDatabaseCloseBarrierFunction reach: RoomDatabase's coroutineScope and
// connectionManager, RoomConnectionManager's connection pool and open helper (R8's
// "lastModifiedAtMillis" / "lastAccessedAtMillis"), InvalidationTracker's and
// MultiInstanceInvalidationClient's private state, InvalidationTracker.removeObserver's blocking body
// (`InvalidationTracker$removeObserver$1`), OnBackPressedDispatcher.updateEnabledCallbacks,
// FocusInvalidationManager's private state and FocusOwnerImpl's root node.
@file:JvmName("RoomCloseBridges")
package r8.androidx.room

import android.content.Context
import android.content.ServiceConnection
import androidx.activity.OnBackPressedDispatcher
import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObservedTableStates
import androidx.room.ObserverWrapper
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.TriggerBasedInvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import r8.field

/**
 * Resolves the field against T's class, not the receiver's runtime class, and returns it untyped;
 * each getter below casts the result, so a value of another type throws ClassCastException.
 */
private inline fun <reified T> Any.read(name: String): Any? = field(T::class.java, name).get(this)

internal val RoomDatabase.coroutineScope: CoroutineScope get() = read<RoomDatabase>("coroutineScope") as CoroutineScope
internal val RoomDatabase.connectionManager: RoomConnectionManager
    get() = read<RoomDatabase>("connectionManager") as RoomConnectionManager

/** The manager's connection pool. */
internal val RoomConnectionManager.lastModifiedAtMillis: Any? get() = read<RoomConnectionManager>("connectionPool")

/** The manager's SupportSQLiteOpenHelper, null when the database runs on a driver. */
internal val RoomConnectionManager.lastAccessedAtMillis: Any? get() = read<RoomConnectionManager>("supportOpenHelper")

internal val InvalidationTracker.multiInstanceInvalidationClient: MultiInstanceInvalidationClient?
    get() = read<InvalidationTracker>("multiInstanceInvalidationClient") as MultiInstanceInvalidationClient?
internal val InvalidationTracker.observerMapLock: ReentrantLock get() = read<InvalidationTracker>("observerMapLock") as ReentrantLock
/**
 * The map's type arguments are not checked at runtime, so entries of other types fail only where
 * they are used.
 */
@Suppress("UNCHECKED_CAST")
internal val InvalidationTracker.observerMap: MutableMap<InvalidationTracker.Observer, ObserverWrapper>
    get() = read<InvalidationTracker>("observerMap") as MutableMap<InvalidationTracker.Observer, ObserverWrapper>
internal val InvalidationTracker.implementation: TriggerBasedInvalidationTracker
    get() = read<InvalidationTracker>("implementation") as TriggerBasedInvalidationTracker
internal val TriggerBasedInvalidationTracker.observedTableStates: ObservedTableStates
    get() = read<TriggerBasedInvalidationTracker>("observedTableStates") as ObservedTableStates

/** The body InvalidationTracker.removeObserver runs blocking once the observed tables changed: syncs the triggers. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun `InvalidationTracker$removeObserver$1`(tracker: InvalidationTracker, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.room.InvalidationTracker\$removeObserver\$1")
        .getDeclaredConstructor(InvalidationTracker::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(tracker, completion) as suspend CoroutineScope.() -> Unit

internal val MultiInstanceInvalidationClient.stopped: AtomicBoolean get() = read<MultiInstanceInvalidationClient>("stopped") as AtomicBoolean
internal val MultiInstanceInvalidationClient.observer: InvalidationTracker.Observer
    get() = read<MultiInstanceInvalidationClient>("observer") as InvalidationTracker.Observer
internal val MultiInstanceInvalidationClient.invalidationService: IMultiInstanceInvalidationService?
    get() = read<MultiInstanceInvalidationClient>("invalidationService") as IMultiInstanceInvalidationService?
internal val MultiInstanceInvalidationClient.invalidationCallback: IMultiInstanceInvalidationCallback
    get() = read<MultiInstanceInvalidationClient>("invalidationCallback") as IMultiInstanceInvalidationCallback
internal val MultiInstanceInvalidationClient.clientId: Int get() = read<MultiInstanceInvalidationClient>("clientId") as Int
internal val MultiInstanceInvalidationClient.serviceConnection: ServiceConnection
    get() = read<MultiInstanceInvalidationClient>("serviceConnection") as ServiceConnection
internal val MultiInstanceInvalidationClient.appContext: Context get() = read<MultiInstanceInvalidationClient>("appContext") as Context

fun OnBackPressedDispatcher.updateEnabledCallbacks() {
    OnBackPressedDispatcher::class.java.getDeclaredMethod("updateEnabledCallbacks").apply { isAccessible = true }.invoke(this)
}

internal val FocusInvalidationManager.focusOwner: FocusOwner get() = read<FocusInvalidationManager>("focusOwner") as FocusOwner
@Suppress("UNCHECKED_CAST")
internal val FocusInvalidationManager.focusTargetNodes: MutableScatterSet<FocusTargetNode>
    get() = read<FocusInvalidationManager>("focusTargetNodes") as MutableScatterSet<FocusTargetNode>
@Suppress("UNCHECKED_CAST")
internal val FocusInvalidationManager.focusEventNodes: MutableScatterSet<FocusEventModifierNode>
    get() = read<FocusInvalidationManager>("focusEventNodes") as MutableScatterSet<FocusEventModifierNode>
internal var FocusInvalidationManager.isInvalidationScheduled: Boolean
    get() = read<FocusInvalidationManager>("isInvalidationScheduled") as Boolean
    set(value) = field(FocusInvalidationManager::class.java, "isInvalidationScheduled").setBoolean(this, value)
/**
 * Any FocusOwner other than a FocusOwnerImpl makes this cast throw ClassCastException.
 */
internal val FocusOwner.rootFocusNode: FocusTargetNode get() = (this as FocusOwnerImpl).rootFocusNode

/** The database's open helper for [config] (its protected factory), for branch 13 of coil/disk/DiskLruCacheLambda0. */
fun RoomDatabase.createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper =
    RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", androidx.room.DatabaseConfiguration::class.java)
        .apply { isAccessible = true }.invoke(this, config) as androidx.sqlite.db.SupportSQLiteOpenHelper
