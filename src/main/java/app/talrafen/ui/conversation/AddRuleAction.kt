/*
 * Closes the conversation menu, then passes the selected item's body to the add-rule callback only
 * when an item exists.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.MutableState

internal class AddRuleAction(
    private val item: ConversationItem?,
    private val onAddRule: (String) -> Unit,
    private val menuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
        if (item != null) {
            onAddRule(item.body)
        }
    }
}
