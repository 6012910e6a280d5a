package app.talrafen.ui.navigation

import android.content.Intent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import app.talrafen.R
import app.talrafen.domain.model.StartDestination
import app.talrafen.sendIntentOf
import app.talrafen.ui.onboarding.OnboardingScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The bottom tabs, one per section; only the enabled sections show. */
val bottomDestinations: List<BottomDestination> = listOf(
    BottomDestination(StartDestination.INBOX, Routes.INBOX, Icons.Outlined.Inbox, R.string.nav_inbox),
    BottomDestination(StartDestination.FINANCE, Routes.FINANCE, Icons.Outlined.AccountBalanceWallet, R.string.finance_title),
    BottomDestination(StartDestination.ALERTS, Routes.ALERTS, Icons.Outlined.Notifications, R.string.nav_alerts),
)

/**
 * The app's root. Until onboarding is complete it shows onboarding; then the sections with their
 * bottom tabs and the navigation host, starting on the default section. [onHandled] runs once the
 * app is set up. A send intent's [recipient], [body] and [imageUri] open the compose screen; intents
 * that arrive later ([laterIntents]) open the compose screen or follow their deep link. The launch
 * [intent]'s deep link (a notification's thread) is followed by the navigation controller itself
 * when its graph is set. The bottom tabs and the host are drawn here; their compiled twins,
 * InboxScreenLambda10 ids 3 and 4 (NavHost through `_Bitmaps.NavHost`), compile, with nothing
 * calling them yet.
 */
@Composable
fun TalraFenApp(
    recipient: String?,
    body: String?,
    imageUri: String?,
    onHandled: () -> Unit,
    laterIntents: Flow<Intent>,
    intent: Intent,
    appViewModel: AppViewModel? = null,
) {
    val viewModel = appViewModel ?: hiltViewModel<AppViewModel>()
    val state by viewModel.uiState.collectAsState()
    // Nothing is drawn before the settings are read, so a finished onboarding never flashes.
    if (!state.loaded) return
    if (!state.onboardingComplete) {
        OnboardingScreen(hiltViewModel(), currentComposer, 0)
        return
    }
    LaunchedEffect(Unit) { onHandled() }

    val navController = rememberNavController()
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val destinations = remember(state.sections) { ArrayList(bottomDestinations.filter { state.sections.isEnabled(it.tab) }) }

    LaunchedEffect(intent, recipient, body, imageUri) {
        if (recipient != null || body != null || imageUri != null) {
            // The host sets the graph when it is first laid out; the first entry shows it is there.
            navController.currentBackStackEntryFlow.first()
            navController.navigate(Routes.compose(recipient, body, imageUri))
        }
    }
    LaunchedEffect(laterIntents) {
        laterIntents.collect { later ->
            val send = sendIntentOf(later)
            if (send != null) navController.navigate(Routes.compose(send.recipient, send.body, send.imageUri))
            else navController.handleDeepLink(later)
        }
    }

    Scaffold(
        bottomBar = {
            // The bar shows on the section screens only, and only when there is more than one.
            if (destinations.size > 1 && destinations.any { it.route == currentRoute }) {
                NavigationBar {
                    for (destination in destinations) {
                        NavigationBarItem(
                            selected = currentRoute == destination.route,
                            onClick = { navController.navigate(destination.route, TalraFenAppKtExternalSyntheticLambda8(navController, 2)) },
                            icon = { TalraFenAppLambda12(destination, 0).invoke(currentComposer, 0) },
                            label = { TalraFenAppLambda12(destination, 1).invoke(currentComposer, 0) },
                        )
                    }
                }
            }
        },
    ) { padding ->
        val graph = remember(navController) { TalraFenAppLambda8(navController, 0) }
        // The start is read once: a default section changed in settings applies at the next start.
        val start = remember(navController) { toRoute(state.startDestination) }
        NavHost(
            navController,
            start,
            Modifier.padding(padding).consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                // Screens with a composer bar pad for the keyboard themselves.
                .then(if (currentRoute in Routes.imeSelfManaged) Modifier else Modifier.imePadding()),
            builder = graph,
        )
    }
}
