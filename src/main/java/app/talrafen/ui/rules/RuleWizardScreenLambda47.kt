/*
 * Draws a TopAppBar whose title comes from BinScreenKtTitleContent and whose navigation icon comes
 * from BinScreenKtNavigationIcon. classId picks which selector numbers are passed to them, and any
 * id other than 0 takes the second variant. Both variants read the same state and hand the same
 * function to the navigation icon.
 */
package app.talrafen.ui.rules

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.talrafen.ui.inbox.BinScreenKtNavigationIcon
import app.talrafen.ui.inbox.BinScreenKtTitleContent

class RuleWizardScreenLambda47(
    private val classId: Int,
    private val state: MutableState<*>,
    private val function: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                TopAppBar(
                    title = { BinScreenKtTitleContent(state, 10)() },
                    navigationIcon = { BinScreenKtNavigationIcon(16, function)() },
                )
            }

            else -> {
                TopAppBar(
                    title = { BinScreenKtTitleContent(state, 6)() },
                    navigationIcon = { BinScreenKtNavigationIcon(10, function)() },
                )
            }
        }
    }
}
