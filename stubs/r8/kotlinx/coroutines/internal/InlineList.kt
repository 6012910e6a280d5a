// Bridge: kotlinx.coroutines' internal callUndeliveredElement (R8 merged it into InlineList), for InboxScreenLambda10.
package r8.kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

object InlineList {
    private val CALL = Class.forName("kotlinx.coroutines.internal.OnUndeliveredElementKt")
        .getMethod("callUndeliveredElement", Function1::class.java, Any::class.java, CoroutineContext::class.java)

    /** Hands [element] to [onUndeliveredElement] (a failure goes to the context's exception handler); no handler, nothing. */
    fun callUndeliveredElement(onUndeliveredElement: ((Any?) -> Unit)?, element: Any?, context: CoroutineContext) {
        if (onUndeliveredElement != null) CALL.invoke(null, onUndeliveredElement, element, context)
    }
}
