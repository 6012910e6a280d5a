// Bridge: the decompiled Arrangement.SpacedAligned(space) with the Dp unboxed and the defaults R8 folded away;
// hands on to the real Arrangement.spacedBy.
package r8.androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    fun SpacedAligned(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(space))
}
