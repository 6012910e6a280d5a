/*
 * For classId 0, moves the view model to the next active SIM and returns the refreshed SIM UI
 * state, or null when SimSelector offers no next SIM. For any other classId it leaves selection
 * mode and returns Unit.
 */
package app.talrafen.ui.conversation

import r8.androidx.lifecycle.Lifecycle

import app.talrafen.sms.SimSelector
import app.talrafen.ui.components.SimUiState

import r8.kotlinx.coroutines.JobKt

class CycleSimOrExitCallback(val model: ConversationViewModel, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (this.classId != 0) {
            model.exitSelection()
            Unit
        } else {
            val nextSim = SimSelector.next(model.activeSims, model.chosenSim.value)
            var simState: SimUiState? = null
            if (nextSim != null) {
                val simIndex: Int = nextSim
                model.chosenSim.value = nextSim
                model.refreshSimUi()
                val recipientAddress = model.recipientAddress
                // The chosen SIM and its UI are updated whatever the address. The background
                // cycleSim task is launched only when a non-blank recipient address is set.
                if (!recipientAddress.isBlank()) {
                    JobKt.`launch$default`(
                        Lifecycle.getViewModelScope(model),
                        model.ioDispatcher,
                        null,
                        `ConversationViewModel$cycleSim$1`(model, recipientAddress, simIndex, null),
                        2
                    )
                }
                // Read after refreshSimUi, so the value returned reflects the newly chosen SIM.
                simState = model.simUi.value
            }

            simState
        }
    }

}
