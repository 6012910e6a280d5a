// Bridge: R8 merged rememberComposableLambda(key, block, composer) into Thread_jvmKt, tracked and the changed
// flags folded away; hands on to the real ComposableLambdaKt.rememberComposableLambda.
package r8.androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class Thread_jvmKt {
    private Thread_jvmKt() {}

    /** The real one returns the ComposableLambdaImpl it remembers; compiled callers keep it under that type. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
