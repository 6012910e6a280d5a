// Bridge: R8 name padding_VpY3zN4 for foundation's Modifier.padding(horizontal, vertical), Dp values unboxed to Float.
package r8.androidx.compose.foundation.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
