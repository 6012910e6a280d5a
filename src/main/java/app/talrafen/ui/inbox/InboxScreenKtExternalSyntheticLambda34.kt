/*
 * Runs a follow-up action after a selection-bar helper: invoke passes selectionActive and false to
 * a helper picked by classId, then calls onDone.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState
import app.talrafen.ui.conversation.MmsAttachmentsKt

class `InboxScreenKt$$ExternalSyntheticLambda34`(
    val classId: Int,
    val selectionActive: MutableState<Boolean>,
    val onDone: () -> kotlin.Unit,
) : () -> kotlin.Unit {
  override fun invoke() {
    // Values 1 and 2 route to the MmsAttachmentsKt helper. Value 0 and every other value route to
    // the BinScreenKt helper.
    when (classId) {
      0 -> {
        BinScreenKt.`InboxSelectionBar$lambda$2`(selectionActive, false)
        onDone()
      }
      1 -> {
        MmsAttachmentsKt.`ConversationSelectionBar$lambda$2`(selectionActive, false)
        onDone()
      }
      2 -> {
        MmsAttachmentsKt.`ConversationSelectionBar$lambda$2`(selectionActive, false)
        onDone()
      }
      else -> {
        BinScreenKt.`InboxSelectionBar$lambda$2`(selectionActive, false)
        onDone()
      }
    }
  }
}

/** The name compiled callers use for this class. */
typealias InboxScreenKtExternalSyntheticLambda34 = `InboxScreenKt$$ExternalSyntheticLambda34`
