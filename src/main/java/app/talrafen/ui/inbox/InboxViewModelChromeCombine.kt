/*
 * Two-argument merge helpers: most return a copy of a chrome, UI or settings state with one field
 * replaced by the given value, and combineFinanceTab picks a tab instead.
 */
package app.talrafen.ui.inbox

import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.ui.alerts.AlertsUiState
import app.talrafen.ui.finance.FinanceUiState
import app.talrafen.ui.navigation.AppUiState
import app.talrafen.ui.settings.SettingsViewModel

/**
 * Only the dead zone changes, so this replaces the default that chrome() sets.
 */
fun combineChromeZone(
    chrome: InboxViewModel.Chrome,
    zone: SwipeDeadZone,
) = chrome.copy(swipeDeadZone = zone)

fun combineAlertsPillOrder(
    state: AlertsUiState,
    pillOrder: List<String>,
) = state.copy(pillOrder = pillOrder)

// The selected tab wins; otherwise fall back to the default one.
fun combineFinanceTab(
    defaultTab: FinanceTab,
    selectedTab: FinanceTab?,
) = selectedTab ?: defaultTab

/**
 * Each name must match a FinanceTab constant exactly, because valueOf throws
 * IllegalArgumentException otherwise; a list such as ["X"] fails the whole call.
 */
fun combineFinancePillOrder(
    state: FinanceUiState,
    pillOrder: List<String>,
) = state.copy(pillOrder = pillOrder.map(FinanceTab::valueOf))

fun combineAppSections(
    state: AppUiState,
    sections: EnabledSections,
) = state.copy(sections = sections)

fun combineAppearanceLogoBackground(
    state: SettingsViewModel.AppearanceState,
    logoBackground: LogoBackground,
) = state.copy(logoBackground = logoBackground)

/**
 * Both gesture helpers copy only their own field, so they can be applied in either order without
 * losing the other's value.
 */
fun combineGestureDeadZone(
    state: SettingsViewModel.GestureStartupState,
    zone: SwipeDeadZone,
) = state.copy(swipeDeadZone = zone)

fun combineGestureSections(
    state: SettingsViewModel.GestureStartupState,
    sections: EnabledSections,
) = state.copy(sections = sections)

fun combineOtherBlockedKeywords(
    state: SettingsViewModel.OtherState,
    blockedKeywords: Set<String>,
) = state.copy(blockedKeywords = blockedKeywords)
