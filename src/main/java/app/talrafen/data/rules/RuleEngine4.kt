package app.talrafen.data.rules

import app.talrafen.domain.model.Category
import app.talrafen.ui.inbox.InboxViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument view-model references sharing one class; classId picks the member the
 * reference calls on its receiver (20 the inbox's category pick).
 */
class RuleEngine4(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (boundReceiver as InboxViewModel).selectCategory(p1 as Category?)
        return Unit
    }
}
