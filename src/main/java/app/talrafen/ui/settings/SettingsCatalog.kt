/*
 * Builds the settings screen as one flat, ordered list of row entries and supplies the composables
 * some rows draw. settingsCatalog walks the sections in a fixed order and sets the local section
 * title before each group. Every row it adds is tagged with that title, its own title and summary,
 * an optional SettingsItem for highlighting, and a composable that draws it. The helper functions
 * differ only in that composable. Dialog rows pass an int to SettingsDialogOpener with openDialog,
 * switch rows call the view model's setter, and link rows call a SettingsLinks callback. SortRow,
 * BackupFrequencyRow and deadZoneSummary read SettingsUiState on each composition, so the rows
 * follow the state as it changes.
 */
package app.talrafen.ui.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Rule
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Recycling
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.ui.navigation.Routes

/** The settings list's sections, in the order they show. */
enum class SettingsSection(@StringRes val title: Int) {
    APPEARANCE(R.string.settings_section_appearance),
    LAYOUT(R.string.settings_section_layout),
    NOTIFICATIONS(R.string.settings_section_notifications),
    OTP(R.string.settings_section_otp),
    BLOCKING(R.string.settings_section_blocking),
    DATA(R.string.settings_section_data),
    ABOUT(R.string.settings_section_about),
}

/** Rows another screen can ask the settings list to show highlighted. */
enum class SettingsItem { SORT_AGAIN, RECYCLE_BIN, BACKUP_FREQUENCY, BLOCK_LIST, CLEAR_OTP }

/** What the rows open outside the list: the pages settings leads to, and the document pickers. */
class SettingsLinks(
    val openRoute: (String) -> Unit,
    val backupTo: () -> Unit,
    val restoreFrom: () -> Unit,
    val exportTo: () -> Unit,
    val importFrom: () -> Unit,
)

/** Every row of the settings list, in order, each under its section's title. */
@Composable
internal fun settingsCatalog(
    state: SettingsUiState,
    vm: SettingsViewModel,
    openDialog: (SettingsDialog) -> Unit,
    links: SettingsLinks,
): ArrayList<SettingsRowEntry> {
    /**
     * The list is rebuilt on every call. Its order is the order the rows show in.
     */
    val rows = ArrayList<SettingsRowEntry>()
    val showTab = stringResource(R.string.settings_section_toggle_summary)
    /**
     * Each helper reads this when it is called, not when the row draws, so it must be set before
     * the first row of each group. Rows added before any assignment would carry a null section.
     */
    var section: String? = null
    /**
     * Every helper ends here. The row's text is also stored in plain form beside its composable,
     * and item is non-null only for rows another screen may ask to highlight.
     */
    fun row(title: String, summary: String, item: SettingsItem? = null, content: @Composable () -> Unit) {
        rows.add(SettingsRowEntry(section, title, summary, item, content))
    }
    /**
     * A row that opens a dialog. The dialog int is handed unchanged to SettingsDialogOpener, which
     * calls openDialog when the row is tapped.
     */
    fun choice(title: String, summary: String, dialog: Int, item: SettingsItem? = null) =
        row(title, summary, item) { SettingsScreenKtExternalSyntheticLambda8(title, summary, SettingsDialogOpener(dialog, openDialog), 1)(currentComposer, 0) }
    /**
     * A switch row. onChange gets the new checked value, usually a SettingsViewModel setter passed
     * by reference.
     */
    fun toggle(title: String, summary: String, checked: Boolean, onChange: (Boolean) -> Unit) =
        row(title, summary) { ToggleRowContent(title, summary, checked, onChange, 0)(currentComposer, 0) }
    /**
     * A row that runs onClick on tap. It uses the same row composable as choice, with the click in
     * place of a dialog opener.
     */
    fun link(title: String, summary: String, onClick: () -> Unit) =
        row(title, summary) { SettingsScreenKtExternalSyntheticLambda8(title, summary, onClick, 1)(currentComposer, 0) }
    /**
     * The summary is always the shared showTab text. The id goes to SettingsScreenCallbacks
     * together with the view model, and the cast result becomes the switch's change handler.
     */
    @Suppress("UNCHECKED_CAST")
    fun sectionToggle(title: String, checked: Boolean, id: Int) =
        toggle(title, showTab, checked, SettingsScreenCallbacks(vm, id) as (Boolean) -> Unit)

    /**
     * stringResource makes this function composable, so the catalog can only be built during
     * composition.
     */
    section = stringResource(SettingsSection.APPEARANCE.title)
    choice(stringResource(R.string.settings_theme), settingLabel(state.theme), 11)
    toggle(stringResource(R.string.settings_dynamic_color), stringResource(R.string.settings_dynamic_color_summary), state.dynamicColor, vm::setDynamicColor)
    choice(stringResource(R.string.settings_logo_background), settingLabel(state.logoBackground), 12)
    toggle(stringResource(R.string.settings_rich_avatars), stringResource(R.string.settings_rich_avatars_summary), state.showRichAvatars, vm::setShowRichAvatars)
    toggle(stringResource(R.string.settings_transaction_details), stringResource(R.string.settings_transaction_details_summary), state.showTransactionDetails, vm::setShowTransactionDetails)
    toggle(stringResource(R.string.settings_show_balance), stringResource(R.string.settings_show_balance_summary), state.showBalance, vm::setShowBalance)

    section = stringResource(SettingsSection.LAYOUT.title)
    choice(stringResource(R.string.settings_default_screen), settingLabel(state.defaultDestination), 8)
    sectionToggle(stringResource(R.string.settings_section_inbox), state.sections.inbox, 6)
    sectionToggle(stringResource(R.string.settings_section_finance), state.sections.finance, 0)
    sectionToggle(stringResource(R.string.settings_section_alerts), state.sections.alerts, 5)
    choice(stringResource(R.string.settings_default_filter), settingLabel(state.defaultInboxFilter), 1)
    choice(stringResource(R.string.settings_default_finance_filter), settingLabel(state.defaultFinanceFilter), 6)
    /**
     * The three pill-order rows have no summary and pass an empty string.
     */
    choice(stringResource(R.string.settings_inbox_pill_order), "", 0)
    choice(stringResource(R.string.settings_finance_pill_order), "", 5)
    choice(stringResource(R.string.settings_alerts_pill_order), "", 7)
    choice(stringResource(R.string.settings_swipe_start), settingLabel(state.swipeActionStart), 2)
    choice(stringResource(R.string.settings_swipe_end), settingLabel(state.swipeActionEnd), 3)
    choice(stringResource(R.string.settings_swipe_dead_zone), deadZoneSummary(state), 4)

    section = stringResource(SettingsSection.NOTIFICATIONS.title)
    /**
     * The summary is the chosen actions' labels joined by joinToString's default comma and space
     * separator. An empty set gives an empty summary.
     */
    choice(stringResource(R.string.settings_notification_actions),
        state.notificationActions.map { ExternalLinks.notificationActionLabel(it as app.talrafen.domain.model.NotificationAction, currentComposer) }.joinToString(), 13)
    toggle(stringResource(R.string.settings_transaction_notifications), stringResource(R.string.settings_transaction_notifications_summary),
        state.transactionNotifications, vm::setTransactionNotifications)
    toggle(stringResource(R.string.settings_delivery_reports), stringResource(R.string.settings_delivery_reports_summary), state.deliveryReports, vm::setDeliveryReports)
    toggle(stringResource(R.string.settings_strip_accents), stringResource(R.string.settings_strip_accents_summary), state.stripAccents, vm::setStripAccents)
    /**
     * An empty signature shows the "none" text instead of an empty summary.
     */
    choice(stringResource(R.string.settings_signature), state.signature.ifEmpty { stringResource(R.string.settings_signature_none) }, 9)

    section = stringResource(SettingsSection.OTP.title)
    toggle(stringResource(R.string.settings_otp_auto_copy), stringResource(R.string.settings_otp_auto_copy_summary), state.otpAutoCopy, vm::setOtpAutoCopy)
    choice(stringResource(R.string.settings_otp_size), settingLabel(state.otpDisplaySize), 15)
    choice(stringResource(R.string.settings_otp_delete), settingLabel(state.otpAutoDeletePolicy), 14)
    /**
     * Tagged CLEAR_OTP so this row can be shown highlighted.
     */
    choice(stringResource(R.string.settings_clear_otp), stringResource(R.string.settings_clear_otp_note), 17, SettingsItem.CLEAR_OTP)

    // The sections whose rows lead off the list: blocking, backup and messages, about.
    for (leading in listOf(SettingsSection.BLOCKING, SettingsSection.DATA, SettingsSection.ABOUT)) {
        // The title is set before the when, so even a branch that adds no rows leaves section
        // pointing at this section.
        section = stringResource(leading.title)
        // The branch comes from the mapping looked up by the section's ordinal. A value other than
        // 1, 2 or 3 adds no rows for that section.
        when (`SettingsCatalogKt$WhenMappings`.sectionSwitchMapping[leading.ordinal]) {
            1 -> {
                choice(stringResource(R.string.settings_block_list),
                    stringResource(R.string.settings_block_list_summary, state.blockedSenders.size, state.blockedKeywords.size), 10, SettingsItem.BLOCK_LIST)
            }
            2 -> {
                link(stringResource(R.string.settings_backup_now), stringResource(R.string.settings_backup_now_summary), links.backupTo)
                link(stringResource(R.string.settings_restore), stringResource(R.string.settings_restore_summary), links.restoreFrom)
                link(stringResource(R.string.settings_export), stringResource(R.string.settings_export_summary), links.exportTo)
                link(stringResource(R.string.settings_import), stringResource(R.string.settings_import_summary), links.importFrom)
                val frequency = stringResource(R.string.settings_backup_frequency)
                // Its content is BackupFrequencyRow rather than a plain choice, because it also
                // shows the folder and an error line. The summary stored here is only the
                // frequency label.
                row(frequency, settingLabel(state.backupFrequency), SettingsItem.BACKUP_FREQUENCY) { BackupFrequencyRow(frequency, state, openDialog) }
                val bin = stringResource(R.string.settings_recycle_bin)
                val binSummary = stringResource(R.string.settings_recycle_bin_summary)
                // One row with two controls. The tap calls links.openRoute with Routes.BIN, and
                // the switch calls setRecycleBinEnabled.
                row(bin, binSummary, SettingsItem.RECYCLE_BIN) {
                    ExternalLinks.NavigableToggleRow(bin, binSummary, state.recycleBinEnabled, { links.openRoute(Routes.BIN) }, vm::setRecycleBinEnabled,
                        Icons.Outlined.Recycling, currentComposer, 0)
            }
                val archived = stringResource(R.string.archived_title)
                val archivedSummary = stringResource(R.string.settings_archived_summary)
                // Unlike the link rows, this passes kind 0 to
                // SettingsScreenKtExternalSyntheticLambda8.
                row(archived, archivedSummary) { SettingsScreenKtExternalSyntheticLambda8(archived, archivedSummary, { links.openRoute(Routes.ARCHIVED) }, 0)(currentComposer, 0) }
                val rules = stringResource(R.string.rules_title)
                val rulesSummary = stringResource(R.string.settings_rules_summary)
                row(rules, rulesSummary) { ExternalLinks.ActionRow(Icons.AutoMirrored.Filled.Rule, rules, rulesSummary, { links.openRoute(Routes.RULES) }, currentComposer, 0) }
                val sort = stringResource(R.string.settings_sort_again)
                // Tagged SORT_AGAIN. SortRow chooses between the start row and the progress
                // display from the current state.
                row(sort, stringResource(R.string.settings_sort_again_summary), SettingsItem.SORT_AGAIN) { SortRow(state, vm, openDialog) }
            }
            3 -> {
                // The three about rows have empty summaries. Each opens Routes.about with its own
                // page constant.
                link(stringResource(R.string.settings_privacy_policy), "") { links.openRoute(Routes.about(Routes.ABOUT_PRIVACY)) }
                link(stringResource(R.string.settings_licenses), "") { links.openRoute(Routes.about(Routes.ABOUT_LICENSES)) }
                link(stringResource(R.string.settings_permissions_info), "") { links.openRoute(Routes.about(Routes.ABOUT_PERMISSIONS)) }
            }
        }
    }
    /**
     * Callers get the mutable ArrayList itself, so the catalog holds no copy of it.
     */
    return rows
}

@Composable
private fun deadZoneSummary(state: SettingsUiState): String = state.swipeDeadZone.let {
    // Once enabled, the three percentages follow their labels. A centre of 50, width of 20 and
    // height of 30 reads "<position> 50%, <width> 20%, <height> 30%", with the labels taken from
    // resources.
    if (!it.enabled) stringResource(R.string.settings_swipe_dead_zone_off)
    else "${stringResource(R.string.settings_swipe_dead_zone_position)} ${it.centerXPercent}%, " +
        "${stringResource(R.string.settings_swipe_dead_zone_width)} ${it.widthPercent}%, ${stringResource(R.string.settings_swipe_dead_zone_height)} ${it.heightPercent}%"
}

/** The re-sort row: while a sort runs its progress and a cancel button, else the row that asks to start one. */
@Composable
private fun SortRow(state: SettingsUiState, vm: SettingsViewModel, openDialog: (SettingsDialog) -> Unit) {
    val progress = state.sortProgress
    // A null sortProgress means no sort is running. In that case the row opens the dialog passed
    // as 16 to SettingsDialogOpener.
    if (progress == null) {
        ExternalLinks.ActionRow(Icons.Filled.Refresh, stringResource(R.string.settings_sort_again), stringResource(R.string.settings_sort_again_summary),
            SettingsDialogOpener(16, openDialog), currentComposer, 0)
        // Without this return, the progress item would also be drawn below the start row.
        return
    }
    // While a sort runs, the headline comes from a shared ExternalLinks lambda, the supporting
    // line shows the progress, and the trailing button goes through the view model.
    ListItem(
        headlineContent = ExternalLinks.`lambda$1857874394` as @Composable () -> Unit,
        supportingContent = { SortProgressLine(progress) },
        trailingContent = { SortCancelButton(vm) },
    )
}

/** The automatic backup row: the frequency, the folder it writes to, and a line when the folder stopped working. */
@Composable
private fun BackupFrequencyRow(title: String, state: SettingsUiState, openDialog: (SettingsDialog) -> Unit) {
    Column {
        ExternalLinks.SettingRow(title, settingLabel(state.backupFrequency), SettingsDialogOpener(18, openDialog), currentComposer, 0)
        // The folder is shown as its stored URI string. A null folder shows the no-folder text
        // instead.
        val folder = state.backupDirectoryUri
        Text(if (folder == null) stringResource(R.string.settings_backup_no_folder) else stringResource(R.string.settings_backup_folder, folder),
            style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
        // The error line is added only while backupDirectoryError is set. The frequency and folder
        // lines stay above it.
        if (state.backupDirectoryError) {
            Text(stringResource(R.string.settings_backup_dir_error), color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
