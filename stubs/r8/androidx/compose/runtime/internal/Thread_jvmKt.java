// Bridge: R8 merged rememberComposableLambda(key, block, composer) into Thread_jvmKt, tracked and the changed
// flags folded away; hands on to the real ComposableLambdaKt.rememberComposableLambda.
package r8.androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class Thread_jvmKt {
    private Thread_jvmKt() {}

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
