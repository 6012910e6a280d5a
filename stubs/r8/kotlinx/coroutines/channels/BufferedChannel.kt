// Bridge: kotlinx.coroutines' internal BufferedChannel, what Channel() gives, seen as the Channel it is,
// for androidx/paging/ChannelFlowCollector; and its closeOrCancelImpl, for coil/disk/DiskLruCacheLambda0.
package r8.kotlinx.coroutines.channels

import kotlinx.coroutines.channels.Channel

typealias BufferedChannel<E> = Channel<E>

/** Closes (or with [cancel], cancels) the channel with [cause] (BufferedChannel's own). */
fun kotlinx.coroutines.channels.SendChannel<*>.closeOrCancelImpl(cause: Throwable?, cancel: Boolean): Boolean =
    Class.forName("kotlinx.coroutines.channels.BufferedChannel")
        .getDeclaredMethod("closeOrCancelImpl", Throwable::class.java, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, cause, cancel) as Boolean
