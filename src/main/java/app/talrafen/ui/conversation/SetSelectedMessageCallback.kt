package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState

class SetSelectedMessageCallback(val selectedId: Long, val clearState: MutableState<Any?>, val selectedState: MutableState<Long?>, val flagState: MutableState<Boolean>) : Function0<Any?> {
    override fun invoke(): Any? {
        // Order matters: clearState is cleared first, then selectedId is stored and flagState is
        // raised.
        this.clearState.value = null
        this.selectedState.value = selectedId
        this.flagState.value = true
        return Unit
    }

}
