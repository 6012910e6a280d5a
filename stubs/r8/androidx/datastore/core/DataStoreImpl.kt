// Bridge: DataStoreImpl's private readDataOrHandleCorruption and coordinator, which a merged body in the app reaches;
// and the private members the merged DataStoreImpl bodies of androidx/datastore/core and androidx/paging reach.
package r8.androidx.datastore.core

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.RunOnce
import androidx.datastore.core.State
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import r8.MH
import r8.field

private const val OWNER = "androidx.datastore.core.DataStoreImpl"
private val READ = MH.find(OWNER, "access\$readDataOrHandleCorruption",
    "(Landroidx/datastore/core/DataStoreImpl;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;")
private val COORDINATOR = MH.find(OWNER, "access\$getCoordinator",
    "(Landroidx/datastore/core/DataStoreImpl;)Landroidx/datastore/core/InterProcessCoordinator;")

/** Reads the stored data, handling corruption as the store is configured to (the library's own). */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> DataStoreImpl<T>.readDataOrHandleCorruption(hasWriteFileLock: Boolean): Data<T> =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> READ.invokeWithArguments(this, hasWriteFileLock, continuation) } as Data<T>

/** The store's inter-process coordinator (the library's own). */
internal val DataStoreImpl<*>.coordinator: InterProcessCoordinator
    get() = COORDINATOR.invokeWithArguments(this) as InterProcessCoordinator

private val FIELDS = Class.forName(OWNER)
private val READ_FILE = MH.find(OWNER, "access\$readDataFromFileOrDefault",
    "(Landroidx/datastore/core/DataStoreImpl;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;")
private val READ_AND_UPDATE = MH.find(OWNER, "access\$readDataAndUpdateCache",
    "(Landroidx/datastore/core/DataStoreImpl;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;")
private val UPDATE_COLLECTOR = Class.forName("androidx.datastore.core.DataStoreImpl\$incrementCollector\$2\$1\$1")
    .getDeclaredConstructor(FIELDS).apply { isAccessible = true }

/** Reads the file, or the serializer's default when there is none (the library's own). */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> DataStoreImpl<T>.readDataFromFileOrDefault(): T =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> READ_FILE.invokeWithArguments(this, continuation) } as T

/** Reads the data and puts it in the in-memory cache (the library's own). */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> DataStoreImpl<T>.readDataAndUpdateCache(requireLock: Boolean): State<T> =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> READ_AND_UPDATE.invokeWithArguments(this, requireLock, continuation) } as State<T>

/** The store's in-memory cache of the last state read or written. */
@Suppress("UNCHECKED_CAST")
internal val <T> DataStoreImpl<T>.inMemoryCache: DataStoreInMemoryCache<T>
    get() = field(FIELDS, "inMemoryCache").get(this) as DataStoreInMemoryCache<T>

/** The store's first read and initialisation, run once. */
internal val DataStoreImpl<*>.readAndInit: RunOnce
    get() = field(FIELDS, "readAndInit").get(this) as RunOnce

/** Completes once the first read and initialisation have run (RunOnce's private didRun). */
internal val RunOnce.readyAsyncCalls: CompletableDeferred<Unit>
    @Suppress("UNCHECKED_CAST")
    get() = field(RunOnce::class.java, "didRun").get(this) as CompletableDeferred<Unit>

/** The collector the store runs over the coordinator's update notifications: rereads unless the state is final. */
@Suppress("UNCHECKED_CAST")
internal val DataStoreImpl<*>.downstreamFlow: FlowCollector<Unit>
    get() = UPDATE_COLLECTOR.newInstance(this) as FlowCollector<Unit>
