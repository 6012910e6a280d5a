// Bridge: R8's composed-modifier factory of consumeWindowInsets(padding) (LayoutKt$materializerOf$1), run by Actual_jvmKt.composed.
package r8.androidx.compose.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias `LayoutKt$materializerOf$1` = ConsumeInsetsFactory

/** Modifier.consumeWindowInsets([padding]); [kind] is R8's lambda id. */
class ConsumeInsetsFactory(@Suppress("unused") private val kind: Int, private val padding: PaddingValues) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.consumeWindowInsets(padding)
}
