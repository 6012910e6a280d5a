package app.talrafen.ui.navigation

import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.ThemeMode

/**
 * What the app shell needs before it draws: the theme, whether onboarding is done, and which
 * sections (bottom tabs) are enabled with the tab to start on. [loaded] is false until the
 * settings have been read once.
 */
data class AppUiState(
    val theme: ThemeMode = ThemeMode.SYSTEM,
    val dynamicColor: Boolean = true,
    val onboardingComplete: Boolean = false,
    val sections: EnabledSections = EnabledSections(inbox = true, finance = true, alerts = true),
    val startDestination: StartDestination = StartDestination.INBOX,
    val loaded: Boolean = false,
)
