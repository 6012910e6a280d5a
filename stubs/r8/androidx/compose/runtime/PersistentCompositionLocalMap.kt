// Bridge: the runtime's PersistentCompositionLocalMap seen as the CompositionLocalMap that currentCompositionLocalScope gives.
package r8.androidx.compose.runtime

import androidx.compose.runtime.CompositionLocalMap

typealias PersistentCompositionLocalMap = CompositionLocalMap
