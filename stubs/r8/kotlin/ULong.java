// Bridge: ULong's value-class hashCode under the name Java reads (hashCode-impl); hands on to the same hash (Long.hashCode).
package r8.kotlin;

public final class ULong {
    private ULong() {}

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }
}
