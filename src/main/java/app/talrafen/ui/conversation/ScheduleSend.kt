package app.talrafen.ui.conversation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Schedules a reply for later on the chosen SIM, marks the schedule tip as shown and scrolls back
 * to the bottom.
 */
fun ConversationViewModel.scheduleSend(destination: String, body: String, scheduledAtMs: Long) {
    viewModelScope.launch {
        // The SIM is read when the coroutine runs, not when the user tapped.
        val sub = chosenSim.value
        messageScheduler.schedule(body, destination, scheduledAtMs, sub)
        scheduleTipGate.markShown()
        // trySend never suspends; the scroll signal is dropped if the channel cannot take it.
        scrollToBottomSignal.trySend(Unit)
    }
}
