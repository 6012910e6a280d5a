// Bridge: kotlinx.coroutines' internal SharedFlowImpl, what MutableSharedFlow gives, seen as the
// MutableSharedFlow it is, for androidx/paging/ChannelFlowCollector.
package r8.kotlinx.coroutines.flow

import kotlinx.coroutines.flow.MutableSharedFlow

typealias SharedFlowImpl<T> = MutableSharedFlow<T>
