/*
 * Gives the settings and about screens their Compose pieces in a form that takes the Composer and
 * changed flags directly. The fields are ComposableLambdaImpl button and text contents, each under
 * its own fixed key, several showing the same string under different keys. The static entry points
 * run a composable through compose, most of them the private row composables at the end; the label
 * lookups map an enum value to a string resource and resolve it through the composition's current
 * Context. open starts a view intent for a link and reports whether any app took it.
 */
package app.talrafen.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp

import androidx.compose.ui.platform.LocalContext

import app.talrafen.R
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.components.compose
import app.talrafen.ui.composemsg.ContactSuggestion

/**
 * The settings list's rows and links as compiled callers reach them: each row takes the composer
 * and its changed flags and runs the composable below it.
 */
object ExternalLinks {
    /** The dialogs' Cancel and Close button labels. */
    @JvmField internal val cancelButtonContent = ComposableLambdaImpl(-1430582591, false, OtpBannerKt.label(R.string.action_cancel))
    @JvmField internal val closeButtonContent = ComposableLambdaImpl(1186395281, false, OtpBannerKt.label(R.string.action_close))
    /**
     * A second Cancel label, differing from cancelButtonContent only in its key.
     */
    @JvmField internal val `_lambda$_1163616113` = ComposableLambdaImpl(-1163616113, false, OtpBannerKt.label(R.string.action_cancel))

    /** The signature field's hint. */
    @JvmField internal val `lambda$990794900` = ComposableLambdaImpl(990794900, false, `ComposableSingletons$AboutScreensKt$lambda_1$1`.`INSTANCE$6`)

    /** The pill-order dialog's Save and the re-sort confirm's button labels. */
    @JvmField internal val `lambda$672233159` = ComposableLambdaImpl(672233159, false, OtpBannerKt.label(R.string.action_save))
    @JvmField internal val `lambda$910404689` = ComposableLambdaImpl(910404689, false, OtpBannerKt.label(R.string.settings_sort_go))

    /** The running re-sort row's headline. */
    @JvmField internal val `lambda$1857874394` = ComposableLambdaImpl(1857874394, false, OtpBannerKt.text(R.string.settings_sort_running))

    /** The block list's field labels and its Add, Unblock and Remove button labels. */
    @JvmField internal val `_lambda$_1102281824` = ComposableLambdaImpl(-1102281824, false, OtpBannerKt.text(R.string.settings_block_add_hint))
    @JvmField internal val `lambda$1890464841` = ComposableLambdaImpl(1890464841, false, OtpBannerKt.text(R.string.settings_block_keyword_hint))
    /**
     * Add appears twice, under two separate keys.
     */
    @JvmField internal val `_lambda$_552790115` = ComposableLambdaImpl(-552790115, false, OtpBannerKt.label(R.string.settings_block_add))
    @JvmField internal val `lambda$1671019782` = ComposableLambdaImpl(1671019782, false, OtpBannerKt.label(R.string.settings_block_add))
    @JvmField internal val `_lambda$_1801435432` = ComposableLambdaImpl(-1801435432, false, OtpBannerKt.label(R.string.settings_unblock))
    @JvmField internal val `_lambda$_455681225` = ComposableLambdaImpl(-455681225, false, OtpBannerKt.label(R.string.settings_block_keyword_remove))

    /** The clear-OTP dialog's Continue and the settings dialogs' Save and Apply labels. */
    @JvmField internal val clearOtpConfirmButtonContent = ComposableLambdaImpl(-2090416955, false, OtpBannerKt.label(R.string.action_continue))
    @JvmField internal val saveButtonContent = ComposableLambdaImpl(-277542294, false, OtpBannerKt.label(R.string.action_save))
    @JvmField internal val applyButtonContent = ComposableLambdaImpl(-754206695, false, OtpBannerKt.label(R.string.action_apply))

    /** Opens [url] in whatever app handles it; false when none does. */
    @JvmStatic
    fun open(context: Context, url: String): Boolean = try {
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a Context that is not an
        // Activity, such as the application context, where startActivity would otherwise throw.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // True only means an activity accepted the intent, not that the link loaded.
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /**
     * No icon here. For every row below, an empty summary leaves out the supporting line.
     */
    @JvmStatic
    fun SettingRow(title: String, summary: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsRowItem(title, summary, null, onClick) }

    /**
     * Same as SettingRow with a leading icon.
     */
    @JvmStatic
    fun ActionRow(icon: ImageVector, title: String, summary: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsRowItem(title, summary, icon, onClick) }

    /**
     * The whole row toggles, and onCheckedChange receives the new value, the opposite of checked.
     */
    @JvmStatic
    fun ToggleRow(title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsToggleItem(title, summary, checked, onCheckedChange) }

    /**
     * Tapping the row body calls onClick; the switch after the divider is tied to checked and
     * onCheckedChange.
     */
    @JvmStatic
    fun NavigableToggleRow(
        title: String, summary: String, checked: Boolean, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit,
        icon: ImageVector, composer: Composer, changed: Int,
    ) = composer.compose { SettingsNavigableToggleItem(title, summary, checked, onClick, onCheckedChange, icon) }

    @JvmStatic
    fun SectionHeader(title: String, composer: Composer, changed: Int) = composer.compose { SettingsSectionHeader(title) }

    /**
     * getValue throws NoSuchElementException for an action missing from notificationActionLabels,
     * so a new NotificationAction needs an entry there. The string comes from the composition's
     * current Context and so follows its locale.
     */
    @JvmStatic
    fun notificationActionLabel(action: NotificationAction, composer: Composer): String =
        composer.resources().getString(notificationActionLabels.getValue(action))

    /**
     * Same lookup over otpSizeLabels; a size without an entry throws.
     */
    @JvmStatic
    fun otpSizeLabel(size: OtpDisplaySize, composer: Composer): String = composer.resources().getString(otpSizeLabels.getValue(size))

    /**
     * onPick takes Any?, here and in the two dialogs below, so whatever the picker passes reaches
     * the caller untyped.
     */
    @JvmStatic
    fun OtpSizeDialog(value: OtpDisplaySize, onPick: Function1<Any?, Unit>, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { OtpSizePicker(value, onPick, onDismiss) }

    @JvmStatic
    fun NotificationActionsDialog(value: Set<Any?>, onPick: Function1<Any?, Unit>, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { NotificationActionsPicker(value, onPick, onDismiss) }

    @JvmStatic
    fun SwipeDeadZoneDialog(value: SwipeDeadZone, onPick: Function1<Any?, Unit>, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SwipeDeadZoneEditor(value, onPick, onDismiss) }

    /**
     * Forwards every argument unchanged to SettingsPercentSlider; range gives the allowed values.
     */
    @JvmStatic
    fun PercentSlider(label: String, value: Int, range: IntRange, enabled: Boolean, onValueChange: (Int) -> Unit, onFinished: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsPercentSlider(label, value, range, enabled, onValueChange, onFinished) }

    /** The sample inbox row under the dead-zone preview; a recomposition restarts it through MockInboxRowInvoker. */
    @JvmStatic
    fun MockInboxRow(index: Int, composer: Composer, changed: Int) {
        // Opens a restart group under a fixed key; endRestartGroup below must close it in the same
        // call, or the composer's group stack goes out of balance.
        val restart = composer.startRestartGroup(-1605117826)
        // The content runs inside the group, so state it reads ties later recomposition to this
        // group.
        restart.compose { MockInboxRowContent(index) }
        // endRestartGroup returns null when the group read nothing that can change, and then no
        // restart is registered; otherwise MockInboxRowInvoker re-runs this row with the same
        // index and changed flags.
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(MockInboxRowInvoker(index, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A null modifier becomes the empty Modifier, so callers may pass none.
     */
    @JvmStatic
    fun DeadZonePreview(zone: SwipeDeadZone, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose { SwipeDeadZonePreview(zone, modifier ?: Modifier) }

    /**
     * Unlike the other entry points, changed and composer come first here and in SignatureDialog,
     * so callers must pass arguments in this order.
     */
    @JvmStatic
    fun ClearOtpDialog(changed: Int, composer: Composer, onDismiss: () -> Unit, onResult: Function1<Any?, Unit>) =
        composer.compose { ClearOtpPicker(onDismiss, onResult) }

    @JvmStatic
    fun SignatureDialog(changed: Int, composer: Composer, text: String, onDismiss: () -> Unit, onResult: Function1<Any?, Unit>) =
        composer.compose { SignatureEditor(text, onDismiss, onResult) }

    /**
     * items, label and the three callbacks pass unchanged to PillOrderEditor; their element and
     * argument types are not checked here.
     */
    @JvmStatic
    fun PillOrderDialog(
        title: String, items: ArrayList<*>, label: Function3<Any?, Any?, Any?, Any?>, onConfirm: Function1<Any?, Unit>,
        onReset: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int,
    ) = composer.compose { PillOrderEditor(title, items, label, onConfirm, onReset, onDismiss) }

    @JvmStatic
    fun BlockListDialog(
        suggestions: List<ContactSuggestion>, blockedSenders: List<String>, blockedKeywords: List<String>,
        onQueryChange: (String) -> Unit, onClearQuery: () -> Unit, onBlock: (String) -> Unit, onUnblock: (String) -> Unit,
        onAddKeyword: (String) -> Unit, onRemoveKeyword: (String) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int,
    ) = composer.compose {
        // The three lists and seven callbacks go to BlockListEditor in the same order they arrive.
        BlockListEditor(suggestions, blockedSenders, blockedKeywords, onQueryChange, onClearQuery, onBlock, onUnblock, onAddKeyword, onRemoveKeyword, onDismiss)
    }

    /** A page of plain text under a title with a back arrow; [paragraphs] are strings or string resource ids. */
    @JvmStatic
    fun StaticTextScreen(title: String, onBack: () -> Unit, paragraphs: List<Any?>, composer: Composer, changed: Int) =
        composer.compose { StaticTextPage(title, onBack, paragraphs) }

    /**
     * Resolves the title from resources and passes the body as a resource id, which
     * StaticTextScreen accepts alongside plain strings; the two pages below are built the same
     * way.
     */
    @JvmStatic
    fun PrivacyPolicyScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
        StaticTextScreen(composer.resources().getString(R.string.settings_privacy_policy), onBack, listOf(R.string.about_privacy_text), composer, changed)

    @JvmStatic
    fun LicensesScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
        StaticTextScreen(composer.resources().getString(R.string.settings_licenses), onBack, listOf(R.string.about_licenses_text), composer, changed)

    /**
     * Three paragraphs, shown in this order: SMS, contacts, notifications.
     */
    @JvmStatic
    fun PermissionsInfoScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
        StaticTextScreen(composer.resources().getString(R.string.settings_permissions_info), onBack,
            listOf(R.string.about_permissions_sms, R.string.about_permissions_contacts, R.string.about_permissions_notifications), composer, changed)

    /**
     * consume reads LocalContext at the current point of composition, so this works only while
     * composing; the cast expects that local to hold a Context.
     */
    private fun Composer.resources() = (consume(LocalContext) as Context).resources

    /**
     * Five NotificationAction labels, looked up by notificationActionLabel.
     */
    private val notificationActionLabels = mapOf(
        NotificationAction.COPY_OTP to R.string.notification_action_copy_otp,
        NotificationAction.REPLY to R.string.notification_action_reply,
        NotificationAction.SHARE to R.string.notification_action_share,
        NotificationAction.MARK_READ to R.string.notification_action_mark_read,
        NotificationAction.DELETE to R.string.notification_action_delete,
    )

    /**
     * Five OtpDisplaySize labels, smallest first, looked up by otpSizeLabel.
     */
    private val otpSizeLabels = mapOf(
        OtpDisplaySize.SMALL to R.string.otp_size_small,
        OtpDisplaySize.NORMAL to R.string.otp_size_normal,
        OtpDisplaySize.LARGE to R.string.otp_size_large,
        OtpDisplaySize.VERY_LARGE to R.string.otp_size_very_large,
        OtpDisplaySize.ENORMOUS to R.string.otp_size_enormous,
    )

    /** The about pages' back arrow, the pill-order reset and the settings dialogs' closing buttons. */
    @JvmField internal val `lambda$116127703` = `ComposableSingletons$AboutScreensKt`.lambda_1
    /**
     * The pill-order dialog's reset label.
     */
    @JvmField internal val `_lambda$_1522995707` = ComposableLambdaImpl(-1522995707, false, OtpBannerKt.label(R.string.pill_order_reset))
    /**
     * Three more Cancel labels, each under its own key.
     */
    @JvmField internal val `lambda$774461468` = ComposableLambdaImpl(774461468, false, OtpBannerKt.label(R.string.action_cancel))
    @JvmField internal val `lambda$2127629443` = ComposableLambdaImpl(2127629443, false, OtpBannerKt.label(R.string.action_cancel))
    @JvmField internal val `lambda$1744110617` = ComposableLambdaImpl(1744110617, false, OtpBannerKt.label(R.string.action_cancel))
    @JvmField internal val `lambda$1006258307` = ComposableLambdaImpl(1006258307, false, OtpBannerKt.label(R.string.action_done))
    @JvmField internal val `lambda$374261940` = ComposableLambdaImpl(374261940, false, OtpBannerKt.label(R.string.action_close))

    /**
     * The row another screen asked the settings list to show: tinted while [highlighted]; once laid out it hands its top
     * offset in the list (px) to [onPositioned], so the list can scroll to it.
     */
    @JvmStatic
    fun HighlightedRow(highlighted: Boolean, onPositioned: Function1<Any?, Unit>, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        composer.compose {
            // Transparent when not highlighted, so the row then looks like any other.
            val tint = if (highlighted) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
            // onGloballyPositioned runs after layout whenever the position may have changed, so
            // onPositioned can be called many times; the y offset is relative to the Box's parent
            // and truncated, so 412.7 px gives 412. The background comes after the callback in the
            // chain and fills the whole Box.
            Box(Modifier.onGloballyPositioned { onPositioned(it.positionInParent().y.toInt()) }.background(tint)) { content() }
        }
}

/** A row that opens something: its title, an optional summary and icon. */
@Composable
private fun SettingsRowItem(title: String, summary: String, icon: ImageVector?, onClick: () -> Unit) {
    // A null icon leaves out the leading slot, and the whole row is the click target.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** A row with a switch; tapping anywhere on it flips the switch. */
@Composable
private fun SettingsToggleItem(title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The Switch gets no handler of its own, so it only shows the state; taps anywhere on the row
    // reach toggleable, which also gives the row its toggle semantics.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        trailingContent = { Switch(checked = checked, onCheckedChange = null) },
        modifier = Modifier.toggleable(value = checked, onValueChange = onCheckedChange),
    )
}

/** A row that opens its own page when tapped, with a switch of its own beside a divider. */
@Composable
private fun SettingsNavigableToggleItem(
    title: String, summary: String, checked: Boolean, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit, icon: ImageVector,
) {
    // The leading icon is always present here, and the whole row is clickable to open the page.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 32 dp tall with 12 dp before the switch, separating the row's open-page area
                // from the switch.
                VerticalDivider(Modifier.height(32.dp).padding(end = 12.dp))
                // Built from checked, onCheckedChange and id 0, then invoked directly with the
                // current composer and changed flags 0.
                SettingsScreenKtExternalSyntheticLambda84(checked, onCheckedChange, 0)(currentComposer, 0)
            }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
