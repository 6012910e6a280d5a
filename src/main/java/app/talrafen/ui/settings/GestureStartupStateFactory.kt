/*
 * Builds a SettingsViewModel.GestureStartupState from five caller-supplied swipe and startup
 * settings, filling the two remaining fields with fixed values.
 */
package app.talrafen.ui.settings

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone

internal object GestureStartupStateFactory {
    /**
     * Each argument goes into the field of the same name, while swipeDeadZone is always
     * SwipeDeadZone.DEFAULT and enabledSections is always EnabledSections(true, true, true).
     */
    operator fun invoke(
        swipeLeftAction: SwipeAction,
        swipeRightAction: SwipeAction,
        defaultStartDestination: StartDestination,
        lastCategory: Category,
        lastFinanceTab: FinanceTab
    ): SettingsViewModel.GestureStartupState = SettingsViewModel.GestureStartupState(
        swipeLeftAction = swipeLeftAction,
        swipeRightAction = swipeRightAction,
        defaultStartDestination = defaultStartDestination,
        lastCategory = lastCategory,
        lastFinanceTab = lastFinanceTab,
        swipeDeadZone = SwipeDeadZone.DEFAULT,
        enabledSections = EnabledSections(true, true, true)
    )
}
