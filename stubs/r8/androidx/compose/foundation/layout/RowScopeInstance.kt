// Bridge: foundation's RowScopeInstance as decompiled Java reads it (INSTANCE), and its weight(modifier, fill)
// with the weight R8 folded away (1f at every call) put back; hands on to the real RowScope.
package r8.androidx.compose.foundation.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowScopeInstance {
    val INSTANCE: RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

fun RowScope.weight(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }
