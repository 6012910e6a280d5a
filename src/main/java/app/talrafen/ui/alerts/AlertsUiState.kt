package app.talrafen.ui.alerts

import app.talrafen.data.db.ReminderEntity

/**
 * The alerts screen: reminders still due ([upcoming], soonest first) and older or dismissed ones
 * ([past], most recent first), both under the chosen [filter]; [counts] holds each pill's count.
 */
data class AlertsUiState(
    val loaded: Boolean = false,
    val upcoming: List<ReminderEntity> = emptyList(),
    val past: List<ReminderEntity> = emptyList(),
    val pastExpanded: Boolean = false,
    val filter: AlertFilter = AlertFilter.ALL,
    val counts: Map<AlertFilter, Int> = emptyMap(),
    val showRichAvatars: Boolean = true,
    /** Filter names in pill order. */
    val pillOrder: List<String> = AlertFilter.entries.map { it.name },
)
