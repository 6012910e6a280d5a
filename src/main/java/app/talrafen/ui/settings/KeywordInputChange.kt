package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState
import app.talrafen.domain.model.NotificationAction

/** Compiled callers reach the keyword field's change handler under this name. */
typealias `HandlerContext$$ExternalSyntheticLambda1` = KeywordInputChange

/**
 * Settings' value-change handlers. Kind 2 is the block list's keyword field: the typed text goes
 * into [input] and any shown validation [error] is cleared. Kind 3 is a notification-action row's
 * checkbox: [input] is the action, [error] the chosen set it is added to or removed from.
 */
class KeywordInputChange(val input: Any?, val kind: Int, val error: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 3) {
            val chosen = error as MutableState<Set<NotificationAction>>
            chosen.value = if (value as Boolean) chosen.value + (input as NotificationAction) else chosen.value - (input as NotificationAction)
            return
        }
        (input as MutableState<Any?>).value = value
        (error as MutableState<Any?>).value = null
    }
}
