// Bridge: the LifecycleEventObserver R8 made of lifecycle-compose's LifecycleResumeEffectImpl lambda
// (LifecycleEffectKt$$ExternalSyntheticLambda3): runs the effects on resume and their pause-or-dispose
// result on pause, through the library's own private lambda body, for MessageDao_ImplLambda76.
package r8.androidx.lifecycle.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

typealias `LifecycleEffectKt$$ExternalSyntheticLambda3` = ResumePauseObserver

private val BODY = Class.forName("androidx.lifecycle.compose.LifecycleEffectKt").getDeclaredMethod(
    "LifecycleResumeEffectImpl\$lambda\$34\$lambda\$33\$lambda\$31",
    LifecycleResumePauseEffectScope::class.java, Ref.ObjectRef::class.java, Function1::class.java,
    LifecycleOwner::class.java, Lifecycle.Event::class.java,
).apply { isAccessible = true }

class ResumePauseObserver(
    private val scope: LifecycleResumePauseEffectScope,
    private val effectResult: Ref.ObjectRef<Any?>,
    private val effects: (Any?) -> Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        BODY.invoke(null, scope, effectResult, effects, source, event)
    }
}
