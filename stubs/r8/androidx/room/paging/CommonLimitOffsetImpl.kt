// Bridge: CommonLimitOffsetImpl's private pagingSource and refreshComplete, and PagingSource's private
// invalidateCallbackTracker with its invalid flag (R8's "hasFailure"), for the invalidation branch (9)
// of androidx/paging/ChannelFlowCollector.
package r8.androidx.room.paging

import androidx.paging.InvalidateCallbackTracker
import androidx.paging.PagingSource
import androidx.room.paging.CommonLimitOffsetImpl
import java.util.concurrent.atomic.AtomicBoolean
import r8.field

internal val CommonLimitOffsetImpl<*>.pagingSource: PagingSource<*, *>
    get() = field(CommonLimitOffsetImpl::class.java, "pagingSource").get(this) as PagingSource<*, *>

internal val CommonLimitOffsetImpl<*>.refreshComplete: AtomicBoolean
    get() = field(CommonLimitOffsetImpl::class.java, "refreshComplete").get(this) as AtomicBoolean

internal val PagingSource<*, *>.invalidateCallbackTracker: InvalidateCallbackTracker<*>
    get() = field(PagingSource::class.java, "invalidateCallbackTracker").get(this) as InvalidateCallbackTracker<*>

internal val InvalidateCallbackTracker<*>.hasFailure: Boolean
    get() = invalid
