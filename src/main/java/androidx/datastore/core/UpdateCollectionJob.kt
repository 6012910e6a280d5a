/*
 * Waits until the store's first read completes, then relays each version number from the
 * coordinator's update notifications into the downstream flow.
 */
package androidx.datastore.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.buffer
import r8.androidx.datastore.core.coordinator
import r8.androidx.datastore.core.downstreamFlow
import r8.androidx.datastore.core.readAndInit
import r8.androidx.datastore.core.readyAsyncCalls

internal suspend fun <T> DataStoreImpl<T>.updateCollectionLoop() {
    // Updates are only followed once the first read has completed.
    (readAndInit.readyAsyncCalls as CompletableDeferred<*>).await()
    // buffer(-1) asks for the default channel buffer, so a slow downstream emit does not hold back
    // notifications until it fills.
    coordinator.updateNotifications.buffer(-1).collect { newVersion ->
        downstreamFlow.emit(newVersion)
    }
}
