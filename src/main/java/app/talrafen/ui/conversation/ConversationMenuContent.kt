/*
 * Builds the selection bar's dropdown menu items inside a column scope. Share and Select all
 * always appear; Copy OTP appears only when the selected item's message carries an extracted OTP,
 * and Add rule only when an item is selected. Every item's click first sets the shared menuOpen
 * state to false and then calls its own callback, so the menu closes before the action runs.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.talrafen.ui.components.compose

internal class ConversationMenuContent(
    private val item: ConversationItem?,
    private val onShare: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onCopyOtp: (String) -> Unit,
    private val onAddRule: (String) -> Unit,
    private val menuOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only read so that ConversationSelectionBarLayout is initialised.
        val layout = ConversationSelectionBarLayout.inlineActions
        val hasMessage = item != null
        // Non-null only when the item, its message and an extracted OTP all exist, so a true value
        // already implies hasMessage.
        val hasOtp = item?.message?.extractedOtp != null
        // Fixes the on-screen order; for example, a selected message without an OTP yields Share,
        // Select all, Add rule, and no selection yields only Share and Select all.
        val inline = buildList {
            add(MessageSelectionAction.SHARE)
            add(MessageSelectionAction.SELECT_ALL)
            if (hasMessage && hasOtp) add(MessageSelectionAction.COPY_OTP)
            if (hasMessage) add(MessageSelectionAction.ADD_RULE)
        }
        for (action in inline) {
            when (action) {
                // The click lambda is remembered per onShare, so recompositions reuse the same
                // instance until that callback changes.
                MessageSelectionAction.SHARE -> DropdownMenuItem(
                    text = shareMessageLabel as @Composable () -> Unit,
                    onClick = remember(onShare) {
                        {
                            // Closing before the callback means the menu is already dismissed even
                            // if onShare throws.
                            menuOpen.value = false
                            onShare()
                        }
                    },
                    leadingIcon = shareIconAgain as @Composable () -> Unit,
                )
                // Same pattern as Share: remembered per onSelectAll, and the menu is closed before
                // the callback runs.
                MessageSelectionAction.SELECT_ALL -> DropdownMenuItem(
                    text = selectAllLabel as @Composable () -> Unit,
                    onClick = remember(onSelectAll) {
                        {
                            menuOpen.value = false
                            onSelectAll()
                        }
                    },
                    leadingIcon = selectAllIcon as @Composable () -> Unit,
                )
                // Keyed on item as well as the callback, so a new CopyOtpAction is created
                // whenever the selection changes and never copies a stale OTP.
                MessageSelectionAction.COPY_OTP -> DropdownMenuItem(
                    text = copyOtpLabel as @Composable () -> Unit,
                    onClick = remember(item, onCopyOtp) { CopyOtpAction(item, onCopyOtp, menuOpen) },
                    leadingIcon = passwordIcon as @Composable () -> Unit,
                )
                // Keyed the same way, so the rule is built from the body of the item currently
                // selected.
                MessageSelectionAction.ADD_RULE -> DropdownMenuItem(
                    text = addRuleLabel as @Composable () -> Unit,
                    onClick = remember(item, onAddRule) { AddRuleAction(item, onAddRule, menuOpen) },
                    leadingIcon = addCircleIcon as @Composable () -> Unit,
                )
                else -> {}
            }
        }
    }
}

/** The selection bar's menu as the compiled top bar (TopBarActionsContent) hands it to DropdownMenu: a plain (scope, composer, changed) function. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun `ConversationScreenKt$$ExternalSyntheticLambda41`(
    item: ConversationItem?, onShare: Function0<*>, onSelectAll: Function0<*>, onCopyOtp: Function1<*, *>, onAddRule: Function1<*, *>,
    menuOpen: MutableState<Boolean>,
): (ColumnScope, Composer, Int) -> Unit = { scope, composer, _ ->
    composer.compose {
        // A new ConversationMenuContent is built on each call; the unchecked casts rely on the
        // callbacks having exactly these shapes, or the first invocation fails with a
        // ClassCastException.
        ConversationMenuContent(item, onShare as () -> Unit, onSelectAll as () -> Unit, onCopyOtp as (String) -> Unit, onAddRule as (String) -> Unit, menuOpen)(scope)
    }
}
