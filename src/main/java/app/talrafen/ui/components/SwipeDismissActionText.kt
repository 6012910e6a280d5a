/*
 * Wraps a Text as a RowScope content lambda so it can fill a button's row slot;
 * SwipeDismissSnackbarContent calls it inside the snackbar's TextButton.
 */
package app.talrafen.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Label of the snackbar's action button: [text] in [color] with [style]. */
class SwipeDismissActionText(
    private val text: String,
    private val color: Color,
    private val style: TextStyle,
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope receiver is unused; only text, color and style shape the result.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = text,
            color = color,
            style = style,
        )
    }
}
