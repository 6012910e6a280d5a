// Bridge: R8 merged paging's file-private FlattenedPageController into okhttp's StatusLine; seen as Any,
// its private page event storage ("protocol"), for the library branch (10) of MainActivityLambda1.
package r8.okhttp3.internal.http

typealias StatusLine = Any

val StatusLine.protocol: Any
    get() = Class.forName("androidx.paging.FlattenedPageController").getDeclaredField("list")
        .apply { isAccessible = true }.get(this)
