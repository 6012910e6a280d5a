/*
 * Packs either constructor's arguments into a colour and three untyped slots, and invoke() casts
 * the slots back by variant tag, so each slot's meaning depends on the constructor. The colour
 * tints the divider in variant 0 and is passed to the action text in variant 1. Click handlers are
 * remembered against what they capture, so recomposition keeps the same instances.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.talrafen.ui.components.SnackbarDismissAction as SwipeDismissSnackbarHostLambda6
import app.talrafen.ui.components.SwipeDismissActionText as SwipeDismissSnackbarHostLambda8
import app.talrafen.ui.inbox.BinScreenKtExternalSyntheticLambda1 as BinScreenLambda1

/**
 * Composable content shared by two call sites: variant 0 draws a divider above a full-width item button,
 * variant 1 draws the action button of a snackbar.
 */
class ConversationScreenLambda49 private constructor(
    private val variant: Int,
    private val color: Color,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    /**
     * Builds variant 0 with the item in first, onItemClick in second and the shape in third.
     */
    constructor(
        color: Color,
        item: ConversationItem,
        onItemClick: Function1<*, *>,
        shape: RoundedCornerShape,
    ) : this(0, color, item, onItemClick, shape)

    /**
     * Builds variant 1 with snackbarData in first, the message in second and the style in third.
     */
    constructor(
        snackbarData: SnackbarData,
        message: String,
        color: Color,
        style: TextStyle,
    ) : this(1, color, snackbarData, message, style)

    @Composable
    operator fun invoke() {
        // Any variant other than 0 draws the snackbar action.
        when (variant) {
            0 -> Column {
                // The divider uses the given colour at a quarter of its alpha. For example, opaque
                // black becomes 25% black.
                HorizontalDivider(thickness = 1.dp, color = color.copy(alpha = 0.25f))
                val item = first as ConversationItem
                val onItemClick = second as Function1<*, *>
                // The handler is rebuilt only when the item or the callback changes. The shape is
                // passed through without caching.
                TextButton(
                    onClick = remember(item, onItemClick) { BinScreenLambda1(item, 13, onItemClick) as () -> Unit },
                    modifier = Modifier.fillMaxWidth(),
                    shape = third as RoundedCornerShape,
                    content = itemActionButtonContent,
                )
            }
            else -> {
                val snackbarData = first as SnackbarData
                val message = second as String
                val style = third as TextStyle
                // The action handler is keyed only on the snackbar data, so a new message or style
                // does not rebuild it.
                TextButton(onClick = remember(snackbarData) { SwipeDismissSnackbarHostLambda6(snackbarData, 1) }) {
                    // The text content is built inside the button's RowScope and invoked at once
                    // with that scope.
                    SwipeDismissSnackbarHostLambda8(message, color, style)(this)
                }
            }
        }
    }
}
