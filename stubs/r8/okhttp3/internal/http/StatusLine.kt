// Bridge: R8 merged paging's file-private FlattenedPageController into okhttp's StatusLine; seen as Any,
// its private page event storage ("protocol"), for the library branch (10) of MainActivityLambda1, and
// its record, for the page-event branch (5) of androidx/paging/ChannelFlowCollector.
package r8.okhttp3.internal.http

typealias StatusLine = Any

val StatusLine.protocol: Any
    get() = Class.forName("androidx.paging.FlattenedPageController").getDeclaredField("list")
        .apply { isAccessible = true }.get(this)

/** Records a page event in the controller's flattened list (FlattenedPageController.record, the library's own). */
suspend fun StatusLine.record(event: IndexedValue<*>) {
    val record = Class.forName("androidx.paging.FlattenedPageController")
        .getMethod("record", IndexedValue::class.java, kotlin.coroutines.Continuation::class.java)
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> record.invoke(this, event, continuation) }
}
