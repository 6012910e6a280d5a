// Bridge: R8 merged ui-text's private TypefaceDirtyTrackerLinkedList into MenuHostHelper (its typeface under
// the name mProviderToLifecycleContainers), for the library branch (1) of RulesScreenKt$$ExternalSyntheticLambda5.
// Holds a real tracker, made and read by reflection.
package r8.androidx.core.view

import android.graphics.Typeface
import androidx.compose.runtime.State

class MenuHostHelper internal constructor(internal val tracker: Any) {
    /** A tracker of [resolveResult] ahead of [next]. */
    constructor(resolveResult: State<Any>, next: MenuHostHelper?) : this(NEW.newInstance(resolveResult, next?.tracker))

    val mProviderToLifecycleContainers: Typeface get() = TYPEFACE.invoke(tracker) as Typeface

    private companion object {
        val TRACKER: Class<*> = Class.forName("androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList")
        val NEW = TRACKER.getDeclaredConstructor(State::class.java, TRACKER).apply { isAccessible = true }
        val TYPEFACE = TRACKER.getDeclaredMethod("getTypeface").apply { isAccessible = true }
    }
}
