// Bridge: R8 merged compose-foundation's InputMethodManagerImpl into coil's RealStrongMemoryCache; seen
// as Any, its private imm (the system InputMethodManager) and view ("weakMemoryCache"), for the stylus
// branch (1) of androidx/paging/ChannelFlowCollector.
package r8.coil.memory

import android.view.View
import android.view.inputmethod.InputMethodManager

typealias RealStrongMemoryCache = Any

private val OWNER = Class.forName("androidx.compose.foundation.text.input.internal.InputMethodManagerImpl")

val RealStrongMemoryCache.imm: InputMethodManager
    get() = OWNER.getDeclaredMethod("getImm").apply { isAccessible = true }.invoke(this) as InputMethodManager

val RealStrongMemoryCache.weakMemoryCache: View
    get() = OWNER.getDeclaredField("view").apply { isAccessible = true }.get(this) as View
