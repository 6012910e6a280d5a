/*
 * Names the nineteen settings dialogs, one constant per dialog; reordering the constants changes
 * their ordinal values.
 */
package app.talrafen.ui.settings;

public enum SettingsDialog {
    THEME,
    INBOX_PILL_ORDER,
    FINANCE_PILL_ORDER,
    ALERTS_PILL_ORDER,
    LOGO_BACKGROUND,
    NOTIFICATION_ACTIONS,
    SWIPE_START,
    SWIPE_END,
    SWIPE_DEAD_ZONE,
    DEFAULT_SCREEN,
    DEFAULT_FILTER,
    DEFAULT_FINANCE_FILTER,
    OTP_DELETE,
    OTP_SIZE,
    CLEAR_OTP,
    SIGNATURE,
    BLOCK_LIST,
    BACKUP_FREQUENCY,
    SORT_CONFIRM
}
