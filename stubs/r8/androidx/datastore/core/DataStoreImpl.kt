// Bridge: DataStoreImpl's private readDataOrHandleCorruption and coordinator, which a merged body in the app reaches.
package r8.androidx.datastore.core

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InterProcessCoordinator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import r8.MH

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
