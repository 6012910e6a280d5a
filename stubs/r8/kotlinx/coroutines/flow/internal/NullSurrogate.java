// Bridge: kotlinx.coroutines' internal NULL symbol (flow/internal/NullSurrogate.kt), which a merged body in the app reads.
package r8.kotlinx.coroutines.flow.internal;

/** The marker flows use inside for a null element; the library's own object. */
public final class NullSurrogate {
    private NullSurrogate() {}

    public static final Object NULL = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
}
