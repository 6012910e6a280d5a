// Bridge: kotlinx.coroutines' internal BufferedChannel, what Channel() gives, seen as the Channel it is,
// for androidx/paging/ChannelFlowCollector.
package r8.kotlinx.coroutines.channels

import kotlinx.coroutines.channels.Channel

typealias BufferedChannel<E> = Channel<E>
