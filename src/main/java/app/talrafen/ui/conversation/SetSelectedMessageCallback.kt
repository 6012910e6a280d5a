/*
 * A click callback that clears clearState, stores selectedId in selectedState and sets flagState
 * to true, in that order. ConversationScreenLambda3 builds it from untyped states by unchecked
 * casts, so the states passed in must really hold those types.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState

class SetSelectedMessageCallback(val selectedId: Long, val clearState: MutableState<Any?>, val selectedState: MutableState<Long?>, val flagState: MutableState<Boolean>) : Function0<Any?> {
    override fun invoke(): Any? {
        this.clearState.value = null
        this.selectedState.value = selectedId
        this.flagState.value = true
        return Unit
    }

}

/** The edit-time button of a scheduled message (ConversationScreenLambda48's row), over the row's states. */
@Suppress("UNCHECKED_CAST")
internal fun ConversationScreenLambda3(selectedId: Long, clearState: MutableState<*>, selectedState: MutableState<*>, flagState: MutableState<*>) =
    SetSelectedMessageCallback(selectedId, clearState as MutableState<Any?>, selectedState as MutableState<Long?>, flagState as MutableState<Boolean>) as () -> Unit
