// Bridge: decompiled rememberComposableLambda(key, tracked, block, composer) with the changed flags R8 dropped;
// hands on to the real compiled ComposableLambdaKt.rememberComposableLambda.
package r8.androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }
}
