// Bridge: the decompiled Arrangement.SpacedAligned(space) with the Dp unboxed and the defaults R8 folded away;
// hands on to the real Arrangement.spacedBy; the other arrangements the same files read hand on to the real ones.
package r8.androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    val Top get() = androidx.compose.foundation.layout.Arrangement.Top
    val Start get() = androidx.compose.foundation.layout.Arrangement.Start
    val SpaceBetween get() = androidx.compose.foundation.layout.Arrangement.SpaceBetween

    fun SpacedAligned(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(space))
}
