// Bridge: R8 merged kotlinx.coroutines' internal callUndeliveredElement into InlineList; hands on to the real
// one (OnUndeliveredElementKt), for branch 10 of RulesScreenKt$$ExternalSyntheticLambda5.
package r8.kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

object InlineList {
    private val CALL_UNDELIVERED_ELEMENT = r8.MH.find(
        "kotlinx.coroutines.internal.OnUndeliveredElementKt", "callUndeliveredElement",
        "(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
    )

    fun callUndeliveredElement(onUndeliveredElement: Function1<Any?, Unit>, element: Any?, context: CoroutineContext) {
        CALL_UNDELIVERED_ELEMENT.invokeWithArguments(onUndeliveredElement, element, context)
    }
}
