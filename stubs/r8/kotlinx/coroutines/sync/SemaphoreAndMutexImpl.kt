// Bridge: kotlinx.coroutines' internal SemaphoreAndMutexImpl seen as the Semaphore it is (its release).
package r8.kotlinx.coroutines.sync

import kotlinx.coroutines.sync.Semaphore

typealias SemaphoreAndMutexImpl = Semaphore
