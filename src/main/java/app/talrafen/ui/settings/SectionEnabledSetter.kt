/*
 * Turns one start-destination section on or off, refuses to turn off the last visible one, and
 * keeps reminder alarms in step with the Alerts section.
 */
package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.StartDestination
import kotlinx.coroutines.flow.first

public final class SectionEnabledSetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
    private val tab: StartDestination,
) {
    public suspend operator fun invoke(): Unit {
        // Switching off the only visible section is refused and reported instead.
        if (!value)
            // Reads one snapshot of the enabled sections; if visibleTabs holds only this enabled
            // tab, nothing is stored.
            if ((model.settings as SettingsRepositoryImpl).enabledSections.first().let {
                        s ->
                    (s.isEnabled(tab) && s.visibleTabs.size == 1) }) {
                model.events.emit(SettingsEvent.LastSectionKept)
                return
                }
        val impl = model.settings as SettingsRepositoryImpl
        // Dispatch depends on enum order: 0 is Inbox, 1 is Finance and 2 is Alerts; any other
        // ordinal throws.
        when (tab.ordinal) {
            0 -> impl.setInboxSectionEnabled(value)
            1 -> impl.setFinanceSectionEnabled(value)
            2 -> {
                impl.setAlertsSectionEnabled(value)
                // Reminder alarms follow the Alerts section only.
                if (value) model.reminderAlarmScheduler.rescheduleAll()
                else model.reminderAlarmScheduler.cancelUpcoming()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
