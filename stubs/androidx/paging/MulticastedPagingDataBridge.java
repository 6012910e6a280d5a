// Bridge: hands on to paging's file-private MulticastedPagingData.asPagingData().
package androidx.paging;

/**
 * Bridge: paging's MulticastedPagingData is private to its Kotlin file (package-private on the JVM), so
 * Kotlin code cannot name it; this hands on to its asPagingData() for CachedPagingDataCollector type 0.
 */
public final class MulticastedPagingDataBridge {
    private MulticastedPagingDataBridge() {}

    public static PagingData<?> asPagingData(Object multicasted) {
        return ((MulticastedPagingData<?>) multicasted).asPagingData();
    }
}
