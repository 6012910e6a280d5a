// Bridge: the decompiled ComposableSingletons build ComposableLambdaImpl(key, block, tracked); the real
// constructor takes (key, tracked, block). This hands on to it with the arguments put back in order.
package r8.androidx.compose.runtime.internal

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): ComposableLambdaImpl =
    ComposableLambdaImpl(key, tracked, block)
