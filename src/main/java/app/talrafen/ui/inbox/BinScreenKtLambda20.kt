/*
 * Renders one of sixteen small pieces of Compose UI, chosen by switch_field, from the shared
 * MutableState: text buttons, formatted count and title texts, text fields, a search clear button,
 * a bank account header, a radio list of OTP clearing ranges and a checkbox list of notification
 * actions. Each call receives the composer and change flags and skips its work when the flags
 * allow. Otherwise it reads state.value, cast to the type that branch expects. Click and change
 * callbacks are kept in the composer's remembered slots so they survive recomposition. Layout
 * branches build their Row and Column nodes directly, so every opened group or node must be closed
 * in the same order.
 */
package app.talrafen.ui.inbox

import r8.androidx.biometric.ErrorUtils
import androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.foundation.selection.SelectableKt
import r8.androidx.compose.foundation.selection.`SelectableKt$selectable$2`
import r8.androidx.compose.material3.CardKt
import r8.androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.OutlinedTextFieldKt
import r8.androidx.compose.material3.RadioButtonKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import r8.androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.currentCompositionLocalScope
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.ui.Actual_jvmKt
import r8.androidx.compose.ui.`Alignment$Companion`
import r8.androidx.compose.ui.`Modifier$Companion`
import r8.androidx.compose.ui.`$$INSTANCE`
import r8.androidx.compose.ui.node.`ComposeUiNode$Companion`
import r8.androidx.compose.ui.semantics.Role
import r8.androidx.core.app.NavUtils
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`

import app.talrafen.R
import app.talrafen.data.db.`MessageDao$_CC` as MessageDao_CC
import app.talrafen.domain.model.NotificationAction
import app.talrafen.ui.alerts.AlertsUiState
import app.talrafen.ui.alerts.`ComposableSingletons$AlertsScreenKt` as ComposableSingletonsAlertsScreenKt
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.SenderAvatarKt
import app.talrafen.ui.conversation.MmsAttachmentsKt
import app.talrafen.ui.finance.AccountDetailUiState
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.rules.RuleWizardUiState
import app.talrafen.ui.rules.RulesScreenKtLambda1
import app.talrafen.ui.settings.ClearOtpRange
import app.talrafen.ui.settings.ExternalLinks
import app.talrafen.ui.settings.SettingsScreenKtLambda49

import app.talrafen.ui.settings.`HandlerContext$$ExternalSyntheticLambda1`

/**
 * Shared composable content lambda; [switch_field] selects which piece of UI is emitted for [state].
 */
class BinScreenKtLambda20(@JvmField val state: MutableState<*>, @JvmField val switch_field: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The casts of remembered callbacks to function types cannot be checked at run time, so the
     * warning for them is silenced for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // companion is the empty Modifier that every layout below starts from. empty is the
        // sentinel that rememberedValue returns for a slot holding nothing yet. Comparing against
        // it by identity is how each branch detects first composition.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        val empty = `Composer$Companion`.Empty
        val state = this.state
        // Both parameters arrive untyped. A composer that is not a ComposerImpl, or flags that are
        // not an Int, make these casts throw ClassCastException before any UI is emitted.
        val composerImpl = composer as ComposerImpl
        val intValue = changedFlags as Int
        // Each branch casts state.value to its own type: AlertsUiState, String,
        // AccountDetailUiState, SelectionState, BinUiState, RuleWizardUiState, ClearOtpRange or a
        // Set. The caller must therefore pair switch_field with a state of the matching type, or
        // the cast throws. Any value outside 0 to 14 falls through to the notification-actions
        // branch.
        when (switch_field) {
            0 -> {
                // The second argument is false only when the low two bits of changedFlags equal 2.
                // For example, flags 2 give false, while flags 0 or 3 give true. When
                // shouldExecute returns false, the branch calls skipToGroupEnd instead and emits
                // nothing new; every branch below uses this same guard.
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The click handler is built only when its slot is empty, so later
                    // recompositions reuse the same instance. This branch does not check the state
                    // for changes, so the first instance stays for as long as the slot does.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = BinScreenKtLambda0(state, 7)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The cached handler is cast back to a no-argument function, and the button
                    // content comes from a shared lambda field held by BinScreenKt.
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        BinScreenKt.`_lambda$_900254012`, composerImpl, 805306374, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Here the handler is also rebuilt whenever composer.changed reports that the
                    // state object differs from the one recorded at this slot. A new handler
                    // therefore always captures the state currently passed in, and an empty slot
                    // on first composition triggers creation too.
                    val changed = composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `NavHostKt$$ExternalSyntheticLambda8`(state, 3)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ComposableSingletonsAlertsScreenKt.`lambda$240571211`, composerImpl, 805306368, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The message is formatted with the number of entries in past as its only
                    // argument, so three past alerts fill the resource text with 3. The count is
                    // read again each time this branch runs.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.alerts_clear_older_message,
                        arrayOf<Any?>((state.value as AlertsUiState).past.size), composerImpl),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                        0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // This branch uses the same build-once caching as branch 0; only the integer
                    // passed with state and the button content differ.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = `NavHostKt$$ExternalSyntheticLambda8`(state, 14)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        MmsAttachmentsKt.`lambda$2080151754`, composerImpl, 805306374, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // This branch repeats branch 3 with a different integer and button content;
                    // the handler is likewise never rebuilt after the slot is filled.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = `NavHostKt$$ExternalSyntheticLambda8`(state, 12)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        MmsAttachmentsKt.`lambda$268611658`, composerImpl, 805306374, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The text is read from state before the field is emitted, so this branch
                    // reads the current value on every run.
                    val str = state.value as String
                    // The change handler is rebuilt when the state object changes, so edits go to
                    // a handler built around the current state rather than a stale one.
                    val changed = composerImpl.changed(state)
                    var onValueChange = composerImpl.rememberedValue()
                    if (changed || onValueChange === empty) {
                        onValueChange = RulesScreenKtLambda1(state, 2)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    // The field shows str and forwards each edit to the cached handler, cast to
                    // take a String. The seventh argument is a shared lambda field from
                    // CompactInr.
                    OutlinedTextFieldKt.OutlinedTextField(str, onValueChange as (String) -> Unit, null, false, false,
                        null, CompactInr.`_lambda$_99503339`, null, null, null, null, null, null, false, null, null,
                        null, false, 0, 0, null, null, null, composerImpl, 1572864, 0, 0, 8388540)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Branch 6 emits a vertically centred Row holding an avatar, a spacer and a
                    // Column of texts. Every node and group opened from here on is closed by the
                    // end calls near the branch's end.
                    val vertical = `Alignment$Companion`.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    // The key hash, the local scope and the materialized modifier are captured
                    // before startReusableNode, so they describe the position where the node is
                    // about to be opened.
                    val keyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materializeModifier = Actual_jvmKt.materializeModifier(composerImpl, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // startReusableNode opens the node group. While inserting, a new node is
                    // created from the constructor; otherwise the existing node at this position
                    // is reused, and only the setters below update it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    // The measure policy and resolved locals are applied first, then the key hash,
                    // then the modifier. Every node built in this file follows the same order.
                    Updater.set_impl(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composerImpl, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The composite key hash is written only on insertion, or when it differs from
                    // the value remembered at this slot. A reused node whose stored hash already
                    // matches skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composerImpl, materializeModifier, setModifier)
                    // The fallback name is computed inside its own replace group because
                    // stringResource is called only on the blank path.
                    composerImpl.startReplaceGroup(1847499838)
                    val bankName = (state.value as AccountDetailUiState).bankName
                    // A blank name such as three spaces shows the unknown-bank string, while any
                    // non-blank name is shown unchanged.
                    val avatarName = if (bankName.isBlank())
                        NavUtils.stringResource(R.string.finance_unknown_bank, composerImpl) else bankName
                    composerImpl.end(false)
                    // The avatar receives the display name, the showRichAvatars flag and whether a
                    // real bank name exists. A blank name therefore passes false in the fifth
                    // position, together with BrandGlyph.BANK.
                    SenderAvatarKt.SenderAvatar_egy_3UM(avatarName, null,
                        (state.value as AccountDetailUiState).showRichAvatars, null,
                        !(state.value as AccountDetailUiState).bankName.isBlank(), BrandGlyph.BANK,
                        null, 0.0f, composerImpl, 196608, 202)
                    // A spacer with 6 of horizontal padding on each side separates the avatar from
                    // the text column.
                    OffsetKt.Spacer(composerImpl, OffsetKt.`padding_VpY3zN4$default`(companion, 6f, 0.0f, 2))
                    // The inner Column node repeats the same capture, open, create-or-reuse and
                    // set sequence, reusing the setter constants fetched for the Row.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                        `Alignment$Companion`.Start, composerImpl, 0)
                    val keyHash2 = Updater.getCurrentCompositeKeyHash(composerImpl)
                    val localMap2 = composerImpl.currentCompositionLocalScope()
                    val materializeModifier2 = Actual_jvmKt.materializeModifier(composerImpl, companion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composerImpl, localMap2, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                        `AnchoredDragScope$_CC`.m(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    Updater.set_impl(composerImpl, materializeModifier2, setModifier)
                    // The title repeats the same blank-name fallback in a second replace group, so
                    // the avatar and the title always show the same text.
                    composerImpl.startReplaceGroup(-1466473208)
                    val bankName2 = (state.value as AccountDetailUiState).bankName
                    val title = if (bankName2.isBlank())
                        NavUtils.stringResource(R.string.finance_unknown_bank, composerImpl) else bankName2
                    composerImpl.end(false)
                    TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composerImpl, 0, 3120, 120830)
                    // maskedAccountLabel may return null. In that case an empty group with its own
                    // key is emitted, while a label gets a group with a neighbouring key. The
                    // composer can therefore tell the two layouts apart when the account number
                    // changes.
                    val maskedAccountLabel = CompactInr.maskedAccountLabel(
                        (state.value as AccountDetailUiState).accountNumber, composerImpl)
                    if (maskedAccountLabel == null) {
                        composerImpl.startReplaceGroup(1784247267)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1784247268)
                        // The account line uses bodyMedium from the theme's typography and the
                        // onSurfaceVariant colour. The colour's packed value is passed as a Long.
                        val bodyMedium = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                        TextKt.Text__4IGK_g(maskedAccountLabel, null,
                            (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 0, 0,
                            65530)
                        composerImpl.end(false)
                    }
                    // The first end(true) closes the Column node and the second closes the Row
                    // node. Dropping either would leave later siblings nested inside this layout.
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The count comes from the size of the selected set; five selected items
                    // format the message with 5.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.selection_count,
                        arrayOf<Any?>((state.value as SelectionState).selected.size), composerImpl),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The confirmation text is formatted with the number of items currently in the
                    // bin, read from BinUiState each time this branch runs.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.bin_empty_confirm_message,
                        arrayOf<Any?>((state.value as BinUiState).items.size), composerImpl),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                        0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The handler is built once with the integer 0 and reused afterwards, as in
                    // branch 0.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = BinScreenKtLambda0(state, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        BinScreenKt.`_lambda$_2111276540`, composerImpl, 805306374, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // A non-null editingRuleId picks the edit title, and null picks the plain
                    // wizard title.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(if ((state.value as RuleWizardUiState).editingRuleId
                        != null) R.string.rule_wizard_title_edit else R.string.rule_wizard_title, composerImpl), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                        131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The clear button only shows while there is search text.
                    if ((state.value as String).length > 0) {
                        // The two branches use different group keys, so typing the first character
                        // or clearing the last one switches groups instead of reusing the button's
                        // slots for nothing.
                        composerImpl.startReplaceGroup(1444894189)
                        val stringResource = NavUtils.stringResource(R.string.rules_search_clear, composerImpl)
                        // The clear handler is rebuilt when the state object changes. The button
                        // gets the localized clear text, that handler and the close icon.
                        val changed = composerImpl.changed(state)
                        var onClear = composerImpl.rememberedValue()
                        if (changed || onClear === empty) {
                            onClear = BinScreenKtLambda0(state, 17)
                            composerImpl.updateRememberedValue(onClear)
                        }
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(stringResource, onClear as () -> Unit,
                            ErrorUtils.getClose(), null, null, composerImpl, 0, 24)
                        composerImpl.end(false)
                    } else {
                        // With empty text, only an empty group is emitted, so no button appears.
                        composerImpl.startReplaceGroup(1445167113)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            12 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The handler is built once from state with SettingsScreenKtLambda49 and kept
                    // for the life of the slot.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = SettingsScreenKtLambda49(state, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ExternalLinks.`_lambda$_1163616113`, composerImpl, 805306374, 510)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            13 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Branch 13 builds a Column holding a note and one selectable row per
                    // ClearOtpRange entry, with state.value holding the single chosen range.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                        `Alignment$Companion`.Start, composerImpl, 0)
                    val keyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materializeModifier = Actual_jvmKt.materializeModifier(composerImpl, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composerImpl, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set_impl(composerImpl, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The note uses bodySmall from the theme and the onSurfaceVariant colour, like
                    // the hint in the default branch.
                    val note = NavUtils.stringResource(R.string.settings_clear_otp_note, composerImpl)
                    val bodySmall = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                    TextKt.Text__4IGK_g(note, null,
                        (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composerImpl, 0, 0,
                        65530)
                    // The whole loop runs inside one replace group that end(false) closes after
                    // the loop. Each row node inside it is closed by end(true) at the end of its
                    // own iteration.
                    composerImpl.startReplaceGroup(-2000575043)
                    // One radio row per range option.
                    for (clearOtpRange in ClearOtpRange.entries) {
                        // Each row fills the available width and has a minimum height of 48.
                        val rowModifier = SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f),
                            48f, 0.0f, 2)
                        // Only the entry equal to the range held in state is selected. A state
                        // entry with ordinal 2 marks only the third row.
                        val selected = (state.value as ClearOtpRange) == clearOtpRange
                        val role = Role(3)
                        // Each iteration owns its own slot. The select handler is rebuilt when the
                        // ordinal seen at that slot changes, and it is built from that entry, the
                        // integer 29 and state.
                        val changed = composerImpl.changed(clearOtpRange.ordinal)
                        var onSelect = composerImpl.rememberedValue()
                        if (changed || onSelect === empty) {
                            onSelect = BinScreenKtLambda1(clearOtpRange, 29, state)
                            composerImpl.updateRememberedValue(onSelect)
                        }
                        // The selectable modifier is applied to the full-width row with the
                        // selected flag, the role and the cached handler, followed by 4 of
                        // vertical padding.
                        val itemModifier = OffsetKt.`padding_VpY3zN4$default`(
                            SelectableKt.`selectable_XHw0xAI$default`(rowModifier, selected, role,
                                onSelect as () -> Unit), 0.0f, 4f, 1)
                        val vertical = `Alignment$Companion`.CenterVertically
                        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                        val rowKeyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                        val rowLocalMap = composerImpl.currentCompositionLocalScope()
                        val rowMaterializeModifier = Actual_jvmKt.materializeModifier(composerImpl, itemModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set_impl(composerImpl, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composerImpl, rowLocalMap,
                            `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        val rowSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            `AnchoredDragScope$_CC`.m(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        Updater.set_impl(composerImpl, rowMaterializeModifier, `ComposeUiNode$Companion`.SetModifier)
                        // The radio button repeats the same equality test used for selected, so
                        // the dot and the row's selection state always agree.
                        RadioButtonKt.RadioButton((state.value as ClearOtpRange) == clearOtpRange, null, false, null,
                            null, composerImpl, 48)
                        OffsetKt.Spacer(composerImpl, OffsetKt.`padding_VpY3zN4$default`(companion, 6f, 0.0f, 2))
                        val groupKey: Int
                        val labelRes: Int
                        // Ordinals 0 to 5 each pick a label resource and a distinct group key. Any
                        // other ordinal throws the exception returned by replaceGroupException, so
                        // a seventh ClearOtpRange entry would need its own case here.
                        when (clearOtpRange.ordinal) {
                            0 -> {
                                groupKey = 235617972
                                labelRes = R.string.clear_otp_all
                            }
                            1 -> {
                                groupKey = 235620566
                                labelRes = R.string.clear_otp_1_day
                            }
                            2 -> {
                                groupKey = 235623255
                                labelRes = R.string.clear_otp_3_days
                            }
                            3 -> {
                                groupKey = 235625975
                                labelRes = R.string.clear_otp_1_week
                            }
                            4 -> {
                                groupKey = 235628728
                                labelRes = R.string.clear_otp_2_weeks
                            }
                            5 -> {
                                groupKey = 235631512
                                labelRes = R.string.clear_otp_1_month
                            }
                            else -> throw MessageDao_CC.replaceGroupException(composerImpl, 235617041, false)
                        }
                        // The label is fetched through replaceGroupString with the per-ordinal
                        // key, so each option's text sits in its own group.
                        TextKt.Text__4IGK_g(
                            MessageDao_CC.replaceGroupString(composerImpl, groupKey, labelRes, composerImpl, false),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070)
                        // This closes the row node opened in this iteration, before the next entry
                        // starts its own row.
                        composerImpl.end(true)
                    }
                    // end(false) closes the replace group around the loop, and end(true) then
                    // closes the Column node.
                    composerImpl.end(false)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val str = state.value as String
                    val changed = composerImpl.changed(state)
                    var onValueChange = composerImpl.rememberedValue()
                    if (changed || onValueChange === empty) {
                        onValueChange = RulesScreenKtLambda1(state, 5)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    OutlinedTextFieldKt.OutlinedTextField(str, onValueChange as (String) -> Unit, null, false, false,
                        null, ExternalLinks.`lambda$990794900`, null, null, null, null, null, null, false, null, null,
                        null, false, 0, 0, null, null, null, composerImpl, 1572864, 0, 0, 8388540)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The default branch builds a Column with a hint and one checkbox row per
                    // NotificationAction entry, with state.value holding the set of chosen
                    // actions.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                        `Alignment$Companion`.Start, composerImpl, 0)
                    val keyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materializeModifier = Actual_jvmKt.materializeModifier(composerImpl, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composerImpl, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set_impl(composerImpl, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    val hint = NavUtils.stringResource(R.string.settings_notification_actions_hint, composerImpl)
                    val bodySmall = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                    TextKt.Text__4IGK_g(hint, null,
                        (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composerImpl, 0, 0,
                        65530)
                    // As in branch 13, the loop sits in one replace group, and each row node is
                    // closed inside its own iteration.
                    composerImpl.startReplaceGroup(871253881)
                    for (notificationAction in NotificationAction.entries) {
                        // For example, with two chosen actions every row is enabled because 2 < 3.
                        // With three chosen, only those three stay enabled because 3 < 3 is false
                        // and contains is true only for them.
                        val contains = (state.value as Set<*>).contains(notificationAction)
                        // Once three actions are chosen, the unchosen ones are disabled.
                        val enabled = contains || (state.value as Set<*>).size < 3
                        val rowModifier = SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f),
                            48f, 0.0f, 2)
                        val role = Role(1)
                        // The toggle handler is rebuilt when the ordinal remembered at this
                        // iteration's slot changes, and it is built from that action, the integer
                        // 3 and state.
                        val changed = composerImpl.changed(notificationAction.ordinal)
                        var onToggle = composerImpl.rememberedValue()
                        if (changed || onToggle === empty) {
                            onToggle = `HandlerContext$$ExternalSyntheticLambda1`(notificationAction, 3, state)
                            composerImpl.updateRememberedValue(onToggle)
                        }
                        // The cached handler is cast to take a Boolean and passed, together with
                        // contains, enabled and the role, into the composed selection modifier.
                        // The row then gets 4 of vertical padding.
                        val onToggleFunction = onToggle as (Boolean) -> Unit
                        val itemModifier = OffsetKt.`padding_VpY3zN4$default`(Actual_jvmKt.composed(rowModifier,
                            `SelectableKt$selectable$2`(contains, enabled, role, onToggleFunction, 1)), 0.0f, 4f, 1)
                        val vertical = `Alignment$Companion`.CenterVertically
                        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                        val rowKeyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                        val rowLocalMap = composerImpl.currentCompositionLocalScope()
                        val rowMaterializeModifier = Actual_jvmKt.materializeModifier(composerImpl, itemModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set_impl(composerImpl, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composerImpl, rowLocalMap,
                            `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        val rowSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            `AnchoredDragScope$_CC`.m(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        Updater.set_impl(composerImpl, rowMaterializeModifier, `ComposeUiNode$Companion`.SetModifier)
                        // The checkbox mirrors contains and enabled, so a row locked by the
                        // three-action limit also shows a disabled checkbox.
                        CheckboxKt.Checkbox(contains, null, enabled, null, null, composerImpl, 48)
                        OffsetKt.Spacer(composerImpl, OffsetKt.`padding_VpY3zN4$default`(companion, 6f, 0.0f, 2))
                        // The row label comes from ExternalLinks.notificationActionLabel for this
                        // action.
                        TextKt.Text__4IGK_g(ExternalLinks.notificationActionLabel(notificationAction, composerImpl),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 131070)
                        composerImpl.end(true)
                    }
                    // end(false) closes the loop's replace group and end(true) closes the Column
                    // node, matching the order in which they were opened.
                    composerImpl.end(false)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every branch, whether it emitted UI or skipped to the group end.
        return Unit
    }
}

/** The name compiled callers use for this class. */
typealias BinScreenLambda20 = BinScreenKtLambda20
