/*
 * Builds a Material3 Snackbar from one SnackbarData. It adds an action button only when the
 * visuals carry an action label, and a close button only when withDismissAction is set. The action
 * button calls performAction and its label is drawn by SwipeDismissActionText. The close button
 * comes from SwipeDismissDismissButtonLambda.
 */
package app.talrafen.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Renders the snackbar, its action and its close button inside the `SwipeToDismissBox` of the
 *  swipe-dismiss snackbar host. The close icon calls the same `dismiss()` a settled swipe uses. */
class SwipeDismissSnackbarContent(
    private val snackbarData: SnackbarData,
    private val containerColor: Color,
    private val actionColor: Color,
    private val style: TextStyle,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Read into a local val so the non-null check still holds inside the captured lambda
        // below.
        val actionLabel = snackbarData.visuals.actionLabel
        val actionComposable = if (actionLabel != null) {
            @Composable {
                TextButton(
                    onClick = { snackbarData.performAction() },
                    content = { SwipeDismissActionText(actionLabel, actionColor, style)(this) },
                )
            }
        } else {
            // A null action leaves the Snackbar without an action button.
            null
        }
        val dismissActionComposable = if (snackbarData.visuals.withDismissAction) {
            @Composable { SwipeDismissDismissButtonLambda(snackbarData, containerColor)() }
        } else {
            null
        }
        // The container is the theme's inverseSurface at 70% alpha, and containerColor serves as
        // the content color, so the message and the close icon tint share it.
        Snackbar(
            action = actionComposable,
            dismissAction = dismissActionComposable,
            containerColor = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.7f),
            contentColor = containerColor,
            content = { Text(text = snackbarData.visuals.message, style = style) },
        )
    }
}
