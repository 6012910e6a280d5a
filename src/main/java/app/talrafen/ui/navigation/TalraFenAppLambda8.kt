package app.talrafen.ui.navigation

import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.talrafen.ui.inbox.BinScreenKt
import app.talrafen.ui.inbox.InboxViewModel

/**
 * The navigation table of the app root (classId 0, the only one): a route for each screen in the
 * build, with its arguments (BinScreenKtLambda10's argument builders) and, for a thread, the deep
 * link the message notifications open. Each screen's issue adds its route.
 */
class TalraFenAppLambda8(
    private val navController: NavHostController,
    private val classId: Int,
) : Function1<NavGraphBuilder, Unit> {

    private fun openThread(threadId: Long?, messageId: Long?) {
        if (threadId != null) navController.navigate(Routes.conversation(threadId, messageId))
    }

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(Routes.INBOX) {
            BinScreenKt.InboxScreen(
                { threadId: Long -> openThread(threadId, null) },
                { sender: String, body: String -> navController.navigate(Routes.ruleWizard(sender, body)) },
                { navController.navigate(Routes.compose(null, null, null)) },
                { navController.navigate(Routes.SEARCH) },
                { navController.navigate(Routes.SETTINGS) },
                { threadId: Long, _: String -> openThread(threadId, null) },
                hiltViewModel<InboxViewModel>(), currentComposer, 0,
            )
        }
    }
}
