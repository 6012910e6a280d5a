/*
 * Stores the arguments of one LinkifiedBodyText call as a composable lambda, so invoking it
 * renders the same body text with the same link handler, modifier, style and color.
 */
package app.talrafen.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Calls [LinkifiedBodyText] again with the arguments it was last called with. */
class LinkifiedBodyTextComposable(
    private val text: String,
    private val onLinkClick: (BodyLink) -> Unit,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val color: Color,
    private val classId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both branches pass identical arguments, so every classId, including 0 and any other
        // value, gives the same LinkifiedBodyText call.
        when (classId) {
            0 -> run {
                // Named arguments are used, so the order they are listed in does not matter.
                LinkifiedBodyText(
                    style = style,
                    color = color,
                    text = text,
                    onLinkClick = onLinkClick,
                    modifier = modifier,
                )
            }

            else -> run {
                LinkifiedBodyText(
                    style = style,
                    color = color,
                    text = text,
                    onLinkClick = onLinkClick,
                    modifier = modifier,
                )
            }
        }
    }
}
