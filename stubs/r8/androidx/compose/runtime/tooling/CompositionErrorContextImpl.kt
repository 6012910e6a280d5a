// Bridge: CompositionErrorContextImpl's private composer, for the library branch (3) of
// BinScreenKtExternalSyntheticLambda1.
package r8.androidx.compose.runtime.tooling

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.tooling.CompositionErrorContextImpl

internal val CompositionErrorContextImpl.composer: ComposerImpl
    get() = CompositionErrorContextImpl::class.java.getDeclaredField("composer")
        .apply { isAccessible = true }.get(this) as ComposerImpl
