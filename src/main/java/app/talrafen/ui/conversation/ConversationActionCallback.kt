/*
 * Runs one of two conversation actions on the view model, picked by classId: 0 deletes the current
 * message selection, and any other value sends the composer text with its attachments. Each branch
 * first updates UI state on the calling thread. It then launches the slow work as a coroutine in
 * the view model scope on its IO dispatcher, so the screen reacts before that work runs.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState
import r8.androidx.lifecycle.Lifecycle

import r8.kotlinx.coroutines.JobKt

class ConversationActionCallback(val model: ConversationViewModel, val state: MutableState<Any?>, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.classId) {
            0 -> {
                state.value = false
                // The selected ids are copied into a list before exitSelection runs, so the delete
                // task keeps its own snapshot whatever later happens to the selection state.
                val selected = model.selectionState.value.selected.toList()
                model.exitSelection()
                val viewModelScope = Lifecycle.getViewModelScope(model)
                val deleteTask = `ConversationViewModel$deleteSelected$1`(model, selected, null)
                JobKt.`launch$default`(viewModelScope, model.ioDispatcher, null, deleteTask, 2)
                return Unit
            }

            else -> {
                // For every classId other than 0, state must hold the composer text as a String,
                // or this cast throws.
                val body = state.value as String
                val address = model.uiState.value.address
                val composerAttachments = model.composerAttachments
                val attachments = composerAttachments.attachments.value
                // Only send when there is a recipient and either text or attachments
                if (!address.isBlank() && (!body.isBlank() || !attachments.isEmpty())) {
                    // The draft is cleared and the attachments consumed before the launch, so the
                    // send task works on the consumed copy while the composer is already empty.
                    model.conversationDraft.draftText.value = ""
                    val consumed = composerAttachments.consume()
                    val viewModelScope = Lifecycle.getViewModelScope(model)
                    val sendTask = `ConversationViewModel$send$1`(consumed, model, address, body, null)
                    JobKt.`launch$default`(viewModelScope, model.ioDispatcher, null, sendTask, 2)
                }
                return Unit
            }
        }
    }

}

/** The name compiled callers use for this class. */
typealias `ConversationScreenKt$$ExternalSyntheticLambda13` = ConversationActionCallback
