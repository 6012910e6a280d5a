/*
 * Draws the snackbar's close icon, tinted with containerColor, whose press dismisses the snackbar
 * through a SnackbarDismissAction with classId 0.
 */
package app.talrafen.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import app.talrafen.R

/** Close button of the snackbar; tapping it dismisses the snackbar. */
class SwipeDismissDismissButtonLambda(
    private val snackbarData: SnackbarData,
    private val containerColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keyed on snackbarData keeps one click handler across recompositions and builds
        // a new one only when a different snackbar is shown; the localized alerts_dismiss string
        // is the first argument.
        TooltipIconButton(
            stringResource(R.string.alerts_dismiss),
            onButtonPress = remember(snackbarData) { SnackbarDismissAction(snackbarData, 0) },
            image = Icons.Filled.Close,
            tint = containerColor,
        )
    }
}
