// Bridge: the compiled names of Alignment's and Modifier's companions (Alignment$Companion, Modifier$Companion).
package r8.androidx.compose.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias `Alignment$Companion` = Alignment.Companion

typealias `Modifier$Companion` = Modifier.Companion

/** The companion's static instance field as Java sees it: the empty Modifier. */
val Modifier.Companion.`$$INSTANCE`: Modifier get() = this
