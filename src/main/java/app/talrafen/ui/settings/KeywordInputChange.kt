package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState

/** Compiled callers reach the keyword field's change handler under this name. */
typealias `HandlerContext$$ExternalSyntheticLambda1` = KeywordInputChange

/**
 * The block list's keyword field change handler: the typed text goes into [input] and any shown
 * validation [error] is cleared. Kind 2 is the only kind callers build.
 */
class KeywordInputChange(val input: MutableState<String>, val kind: Int, val error: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        input.value = text
        (error as MutableState<Any?>).value = null
    }
}
