/*
 * Maps a fixed integer code to one SettingsDialog value and hands that value to a callback, so one
 * class can serve as many separate no-argument actions. Each instance holds its code and callback.
 * Calling it as a function picks the dialog by the code and invokes the callback exactly once.
 * Codes 0 through 17 each select their own dialog, and every other code selects BACKUP_FREQUENCY.
 */
package app.talrafen.ui.settings

/**
 * Implements the function type () -> Unit, so an instance can be passed anywhere a plain
 * no-argument action is expected.
 */
class SettingsDialogOpener(
    private val classId: Int,
    private val callback: (SettingsDialog) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (this.classId) {
            0 -> {
                val dialog = SettingsDialog.INBOX_PILL_ORDER
                this.callback(dialog)
            }
            1 -> {
                val dialog = SettingsDialog.DEFAULT_FILTER
                this.callback(dialog)
            }
            2 -> {
                val dialog = SettingsDialog.SWIPE_START
                this.callback(dialog)
            }
            3 -> {
                val dialog = SettingsDialog.SWIPE_END
                this.callback(dialog)
            }
            4 -> {
                val dialog = SettingsDialog.SWIPE_DEAD_ZONE
                this.callback(dialog)
            }
            5 -> {
                val dialog = SettingsDialog.FINANCE_PILL_ORDER
                this.callback(dialog)
            }
            6 -> {
                val dialog = SettingsDialog.DEFAULT_FINANCE_FILTER
                this.callback(dialog)
            }
            7 -> {
                val dialog = SettingsDialog.ALERTS_PILL_ORDER
                this.callback(dialog)
            }
            8 -> {
                val dialog = SettingsDialog.DEFAULT_SCREEN
                this.callback(dialog)
            }
            9 -> {
                val dialog = SettingsDialog.SIGNATURE
                this.callback(dialog)
            }
            10 -> {
                val dialog = SettingsDialog.BLOCK_LIST
                this.callback(dialog)
            }
            11 -> {
                val dialog = SettingsDialog.THEME
                this.callback(dialog)
            }
            12 -> {
                val dialog = SettingsDialog.LOGO_BACKGROUND
                this.callback(dialog)
            }
            13 -> {
                val dialog = SettingsDialog.NOTIFICATION_ACTIONS
                this.callback(dialog)
            }
            14 -> {
                val dialog = SettingsDialog.OTP_DELETE
                this.callback(dialog)
            }
            15 -> {
                val dialog = SettingsDialog.OTP_SIZE
                this.callback(dialog)
            }
            16 -> {
                val dialog = SettingsDialog.SORT_CONFIRM
                this.callback(dialog)
            }
            17 -> {
                val dialog = SettingsDialog.CLEAR_OTP
                this.callback(dialog)
            }
            else -> {
                // Reached for any classId outside 0..17, including negatives and 18 or higher. An
                // unexpected code therefore opens the backup frequency dialog instead of throwing.
                val dialog = SettingsDialog.BACKUP_FREQUENCY
                this.callback(dialog)
            }
        }
    }
}
