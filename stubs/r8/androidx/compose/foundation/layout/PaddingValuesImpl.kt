// Bridge: foundation's internal PaddingValuesImpl(start, top, end, bottom) as decompiled, the Dp values unboxed to Float.
package r8.androidx.compose.foundation.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** Real: PaddingValues(start, top, end, bottom). */
fun PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
