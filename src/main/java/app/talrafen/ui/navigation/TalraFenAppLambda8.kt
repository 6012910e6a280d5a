/*
 * Builds the navigation graph that the app root's NavHost uses. invoke registers one composable
 * destination per route on the given NavGraphBuilder, and each destination creates its screen with
 * a Hilt view model and with callbacks that drive the shared NavHostController. Most
 * thread-opening callbacks go through openThread, so a null thread id is ignored in one place.
 * Arguments declared with defaults let routes that leave them out still match. The conversation
 * and alerts routes also answer deep links. The controller must be the one the NavHost holds,
 * because screens navigate and pop it from their callbacks.
 */
package app.talrafen.ui.navigation

import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import app.talrafen.ui.alerts.AlertsScreen
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.conversation.ConversationScreen
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountDetailScreen
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.FinanceScreen
import app.talrafen.ui.finance.FinanceViewModel
import app.talrafen.ui.composemsg.ComposeMessageScreen
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.inbox.BinScreenKt
import app.talrafen.ui.inbox.BinScreenKtLambda10
import app.talrafen.ui.inbox.ArchivedScreen
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.rules.RuleWizardScreen
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesScreen
import app.talrafen.ui.rules.RulesViewModel
import app.talrafen.ui.search.SearchScreen
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.inbox.BinViewModel
import app.talrafen.ui.settings.ExternalLinks
import app.talrafen.ui.settings.SettingsScreen
import app.talrafen.ui.settings.SettingsViewModel

/**
 * The navigation table of the app root (classId 0, the only one): a route for each screen in the
 * build, with its arguments (BinScreenKtLambda10's argument builders) and, for a thread, the deep
 * link the message notifications open. Each screen's issue adds its route.
 */
class TalraFenAppLambda8(
    private val navController: NavHostController,
    private val classId: Int,
) : Function1<NavGraphBuilder, Unit> {

    /**
     * A null threadId makes this a no-op. messageId is passed to Routes.conversation as given:
     * null from the lists, a value from finance, alerts and search results.
     */
    private fun openThread(threadId: Long?, messageId: Long?) {
        if (threadId != null) navController.navigate(Routes.conversation(threadId, messageId))
    }

    /**
     * NavHost calls this when it sets its graph. The start destination comes from the host's start
     * route, not from the order of these calls.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Both thread callbacks open the thread with no message id; the second ignores its String
        // argument.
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
        // A thread, opened from the lists or by a message notification's deep link.
        builder.composable(
            Routes.CONVERSATION,
            arguments = listOf(navArgument("threadId") { type = NavType.LongType }, navArgument("messageId") { type = NavType.LongType; defaultValue = -1L }),
            deepLinks = listOf(navDeepLink { uriPattern = Routes.CONVERSATION_DEEP_LINK }),
        ) {
            // Back from a thread a deep link opened on its own goes to the inbox.
            ConversationScreen({ if (navController.previousBackStackEntry != null) navController.popBackStack() else navController.navigate(Routes.INBOX) { popUpTo(0) { inclusive = true } } }, { sender: String, body: String -> navController.navigate(Routes.ruleWizard(sender, body)) },
                { body: String -> navController.navigate(Routes.compose(null, body, null)) }, hiltViewModel<ConversationViewModel>())
        }
        // Issues 19 and 20: the finance and alerts tabs, and an account's transactions.
        builder.composable(Routes.FINANCE) {
            // An account opens its detail page by account number and bank name. A transaction
            // opens its thread at that message.
            FinanceScreen({ accountNumber: String, bankName: String -> navController.navigate(Routes.accountDetail(accountNumber, bankName)) },
                { threadId: Long, messageId: Long -> openThread(threadId, messageId) },
                { navController.navigate(Routes.SEARCH) }, { navController.navigate(Routes.SETTINGS) },
                hiltViewModel<FinanceViewModel>())
        }
        // Both arguments default to an empty string, so a route without either one still matches.
        builder.composable(
            Routes.ACCOUNT_DETAIL,
            arguments = listOf(navArgument("accountNumber") { defaultValue = "" }, navArgument("bankName") { defaultValue = "" }),
        ) {
            // Back pops to the screen that opened the detail page.
            AccountDetailScreen({ navController.popBackStack() }, { threadId: Long, messageId: Long -> openThread(threadId, messageId) },
                hiltViewModel<AccountDetailViewModel>())
        }
        // The alerts tab also matches Routes.ALERTS_DEEP_LINK, so a link fitting that pattern
        // lands here.
        builder.composable(Routes.ALERTS, deepLinks = listOf(navDeepLink { uriPattern = Routes.ALERTS_DEEP_LINK })) {
            AlertsScreen({ threadId: Long, messageId: Long -> openThread(threadId, messageId) },
                { navController.navigate(Routes.SEARCH) }, { navController.navigate(Routes.SETTINGS) },
                hiltViewModel<AlertsViewModel>())
        }
        // Issues 17 and 21: search, archived, the rules list and the rule wizard with its arguments.
        builder.composable(Routes.SEARCH) {
            // A result opens its thread at the matched message; back pops search.
            SearchScreen({ threadId: Long, messageId: Long -> openThread(threadId, messageId) }, { navController.popBackStack() },
                hiltViewModel<SearchViewModel>(), currentComposer, 0)
        }
        builder.composable(Routes.ARCHIVED) {
            // An archived thread opens with no message id.
            ArchivedScreen({ threadId: Long -> openThread(threadId, null) }, { navController.popBackStack() },
                hiltViewModel<ArchivedViewModel>(), currentComposer, 0)
        }
        builder.composable(Routes.RULES) {
            // The rules screen passes a rule id, which may be null, and a duplicate flag to
            // Routes.editRule.
            RulesScreen({ navController.popBackStack() }, { ruleId: String?, duplicate: Boolean -> navController.navigate(Routes.editRule(ruleId, duplicate)) },
                hiltViewModel<RulesViewModel>())
        }
        // Settings, and the recycle bin and About pages it opens (archived and rules above).
        builder.composable(Routes.SETTINGS) {
            // Settings can navigate to any route string it is given. Each such route must be
            // registered in this table, or the controller's navigate throws.
            SettingsScreen({ navController.popBackStack() }, { route: String -> navController.navigate(route) }, hiltViewModel<SettingsViewModel>())
        }
        builder.composable(Routes.BIN) {
            // The recycle bin's only callback is back, which pops it.
            BinScreenKt.BinScreen({ navController.popBackStack() }, hiltViewModel<BinViewModel>(), currentComposer, 0)
        }
        // page defaults to ABOUT_PRIVACY, so an About route with no page shows the privacy policy.
        builder.composable(Routes.ABOUT, arguments = listOf(navArgument("page") { defaultValue = Routes.ABOUT_PRIVACY })) { entry ->
            val back = { navController.popBackStack(); Unit }
            // Any other value, including a null arguments bundle, falls through to the privacy
            // policy.
            when (entry.arguments?.getString("page")) {
                Routes.ABOUT_LICENSES -> ExternalLinks.LicensesScreen(back, currentComposer, 0)
                Routes.ABOUT_PERMISSIONS -> ExternalLinks.PermissionsInfoScreen(back, currentComposer, 0)
                else -> ExternalLinks.PrivacyPolicyScreen(back, currentComposer, 0)
            }
        }
        // Every wizard argument has a default (empty strings, duplicate false), so a route that
        // fills only some of them still matches.
        builder.composable(
            Routes.RULE_WIZARD,
            arguments = listOf(
                navArgument("sender") { defaultValue = "" },
                navArgument("body") { defaultValue = "" },
                navArgument("ruleId") { defaultValue = "" },
                navArgument("duplicate") { type = NavType.BoolType; defaultValue = false },
            ),
        ) {
            // "Show me" after a rule that needs every message sorted again: settings, where the re-sort is.
            RuleWizardScreen({ navController.popBackStack() }, { navController.navigate(Routes.SETTINGS) },
                hiltViewModel<RuleWizardViewModel>(), currentComposer, 0)
        }
        // A new message, filled in from a send intent; once sent, its thread opens in its place.
        builder.composable(
            Routes.COMPOSE,
            arguments = listOf(navArgument("recipient") { defaultValue = "" }, navArgument("body") { defaultValue = "" },
                navArgument("imageUri") { defaultValue = "" }),
        ) {
            // Back pops the compose screen. The sent callback navigates to the new thread with no
            // message id, and BinScreenKtLambda10(28) configures that navigation's
            // NavOptionsBuilder.
            ComposeMessageScreen({ navController.popBackStack() },
                { threadId: Long -> navController.navigate(Routes.conversation(threadId, null)) { BinScreenKtLambda10(28)(this) } },
                hiltViewModel<ComposeMessageViewModel>(), currentComposer, 0)
        }
    }
}
