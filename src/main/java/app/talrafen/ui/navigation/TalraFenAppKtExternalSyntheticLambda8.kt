package app.talrafen.ui.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Navigation options of the app root, selected by [classId]: 2 is a bottom tab's (back to the
 * graph's start keeping each tab's state, one copy of a tab on top); any other id is the pop-up
 * part of it, keeping the state of what it pops.
 */
class TalraFenAppKtExternalSyntheticLambda8(
    private val controller: NavHostController,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(builder: Any?) {
        when (classId) {
            2 -> with(builder as NavOptionsBuilder) {
                popUpTo(controller.graph.findStartDestination().id, TalraFenAppKtExternalSyntheticLambda8(controller, 0))
                launchSingleTop = true
                restoreState = true
            }
            else -> (builder as PopUpToBuilder).saveState = true
        }
    }
}
