package app.talrafen.ui.inbox

import androidx.lifecycle.viewModelScope
import app.talrafen.domain.model.SenderInfo
import kotlinx.coroutines.launch

/** Inbox screen callbacks taking a sender address; [classId] selects which one runs. */
class InboxScreenLambda1(val model: InboxViewModel, val classId: Int) : (String) -> Any? {

    override fun invoke(sender: String): Any? {
        when (classId) {
            0 -> {
                // Block the sender in the background, then leave selection mode.
                model.viewModelScope.launch(model.ioDispatcher, block = InboxViewModelBlock1(model, sender, null))
                // Runs right after launch returns, without waiting for the background block to
                // finish.
                model.exitSelection()
                return Unit
            }
            else -> {
                // Resolve a display name for the sender, if one is known.
                val senderInfoLookup: SenderInfo? = model.senderIdStore.lookup(sender)
                // Null when the lookup finds no sender info.
                return senderInfoLookup?.name
            }
        }
    }
}
