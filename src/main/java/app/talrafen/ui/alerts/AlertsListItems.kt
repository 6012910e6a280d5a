package app.talrafen.ui.alerts

/** The alerts list's pill row (state, model) and past header (model, state) items. */
typealias AlertsHeaderItem = AlertsScreenLambda6

/** The alerts list's reminder rows: kind 0 upcoming, 1 past. */
typealias ReminderListItems = ReminderItemContent

/** The alerts list's past footer: show more older and clear older. */
typealias PastFooterItem = AlertsScreenItemLambda

/** Opens a reminder's source message, or shows the source-deleted snackbar. */
typealias AlertsScreenOpenReminder = OpenReminderCoroutine
