package app.talrafen.ui.inbox

import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound view-model references sharing one class; classId picks the member the reference calls on
 * its receiver (3 the inbox's unread-only toggle, 9 the rule wizard's save, 12 and 13 the rules list's
 * export and share).
 */
class `InboxScreenKt$InboxScreen$5$6$1`(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            3 -> (boundReceiver as InboxViewModel).toggleUnread()
            9 -> (boundReceiver as RuleWizardViewModel).save()
            12 -> (boundReceiver as RulesViewModel).export()
            else -> (boundReceiver as RulesViewModel).shareWithDeveloper()
        }
        return Unit
    }
}

/** The name InboxScreenLambda13 reaches the unread toggle's reference by. */
typealias InboxScreenToggleUnreadFunction = `InboxScreenKt$InboxScreen$5$6$1`
