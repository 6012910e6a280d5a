// Bridge: foundation-layout's window-insets members under R8 names: windowInsetsPadding (WindowInsetsPaddingKt),
// the private LimitInsets (what WindowInsets.only gives), imePadding's composed factory
// (FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1) and the insets holder's current (BoxScopeInstance), for the NavHost
// of InboxScreenLambda10.
package r8.androidx.compose.foundation.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object WindowInsetsPaddingKt {
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

/** [insets] limited to the sides in the [sides] mask (WindowInsetsSides' bits: 9 start, 6 end, 16 top, 32 bottom). */
fun LimitInsets(insets: WindowInsets, sides: Int): WindowInsets {
    var only: WindowInsetsSides? = null
    fun add(bits: Int, side: WindowInsetsSides) { if (sides and bits == bits) only = only?.plus(side) ?: side }
    add(9, WindowInsetsSides.Start)
    add(6, WindowInsetsSides.End)
    add(16, WindowInsetsSides.Top)
    add(32, WindowInsetsSides.Bottom)
    return insets.only(only ?: return WindowInsets(0, 0, 0, 0))
}

typealias `FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1` = ImePaddingFactory

/** Modifier.imePadding(); [kind] and [arity] are R8's lambda ids. */
class ImePaddingFactory(@Suppress("unused") private val kind: Int, @Suppress("unused") private val arity: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.imePadding()
}

/** WindowInsetsHolder.current (R8 merged it into BoxScopeInstance): the insets the window has now. */
object BoxScopeInstance {
    class Insets(val safeDrawing: WindowInsets)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): Insets {
        val read: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }
        return Insets((read as (Composer, Int) -> WindowInsets).invoke(composer, 0))
    }
}
