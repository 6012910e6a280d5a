/*
 * Supplies composable content for the settings screen, and `classId` picks one of five bodies. Ids
 * 0 to 3 each draw a single text button. Any other id draws the swipe dead zone editor: a
 * scrolling column with an enable switch row, a preview, a hint and three percent sliders. The
 * bodies build their click and change handlers from `callback` and `state` and cache them in the
 * composer's remembered slots. Every body either emits its content or calls skipToGroupEnd, and
 * returns Unit.
 */
package app.talrafen.ui.settings

import r8.androidx.compose.foundation.ImageKt
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.Arrangement.SpacedAligned
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.SwitchKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import r8.androidx.core.app.NavUtils
import app.talrafen.R
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.rules.RulesScreenKtLambda1 as RulesScreenLambda1

// Composable settings content; classId selects which body runs.
class SettingsScreenLambda45(
    val callback: (Any?) -> Any?,
    val state: MutableState<Any?>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer passes itself and an Int of change flags; both are cast without checks, so an
     * argument of any other type throws ClassCastException.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // This is the sentinel rememberedValue returns for a slot never written, so comparing
        // against it detects the first composition for each cache below.
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val comp = composer as ComposerImpl
                val changed = flags as Int
                // For flags 2 the call gets (0, false) and the group may be skipped; for flags 3
                // it gets (1, true).
                if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The button is enabled only while `state` holds a non-null value, and setting
                    // the state to null disables it on the next recomposition.
                    val enabled = state.value != null
                    // The cached click handler is rebuilt when `callback` differs from the value
                    // recorded last time, or on first composition; in this branch a different
                    // `state` object alone does not rebuild it.
                    val shouldRebuild = comp.changed(callback)
                    var onClick = comp.rememberedValue()
                    if (shouldRebuild || onClick === empty) {
                        onClick = SettingsScreenLambda86(callback, state, 2)
                        comp.updateRememberedValue(onClick)
                    }
                    val content = ExternalLinks.clearOtpConfirmButtonContent
                    // The final argument is 506 here but 510 in the other button branches. They
                    // differ only in the bit worth 4, the position where this branch passes
                    // `enabled` and the others pass false.
                    CardKt.TextButton(onClick as () -> Unit, null, enabled, null, null, null, null, null, null, content, comp, 805306368, 506)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            // This branch has the same shape as branch 0, but it is keyed on both `callback` and
            // `state`, builds handler variant 1 and passes a fixed false in the enabled position.
            1 -> {
                val comp = composer as ComposerImpl
                val changed = flags as Int
                if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both keys must be checked, so no short-circuit here
                    val shouldRebuild = comp.changed(callback) or comp.changed(state)
                    var onClick = comp.rememberedValue()
                    if (shouldRebuild || onClick === empty) {
                        onClick = SettingsScreenLambda86(callback, state, 1)
                        comp.updateRememberedValue(onClick)
                    }
                    val content = CompactInr.confirmButtonContent
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, content, comp, 805306368, 510)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            // This branch matches branch 1 except for handler variant 0 and the save button
            // content.
            2 -> {
                val comp = composer as ComposerImpl
                val changed = flags as Int
                if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val shouldRebuild = comp.changed(callback) or comp.changed(state)
                    var onClick = comp.rememberedValue()
                    if (shouldRebuild || onClick === empty) {
                        onClick = SettingsScreenLambda86(callback, state, 0)
                        comp.updateRememberedValue(onClick)
                    }
                    val content = ExternalLinks.saveButtonContent
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, content, comp, 805306368, 510)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            // Like branch 0, this branch is keyed only on `callback`, but it builds handler
            // variant 3 and never reads `state.value`.
            3 -> {
                val comp = composer as ComposerImpl
                val changed = flags as Int
                if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val shouldRebuild = comp.changed(callback)
                    var onClick = comp.rememberedValue()
                    if (shouldRebuild || onClick === empty) {
                        onClick = SettingsScreenLambda86(callback, state, 3)
                        comp.updateRememberedValue(onClick)
                    }
                    val content = ExternalLinks.applyButtonContent
                    CardKt.TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, content, comp, 805306368, 510)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any classId other than 0 to 3 lands here, and `state.value` must then hold a
                // SwipeDeadZone, otherwise the casts below throw.
                val comp = composer as ComposerImpl
                val changed = flags as Int
                if (comp.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier.Companion
                    // The scroll position comes from rememberScrollState, which takes a remembered
                    // slot ahead of every cache below.
                    val scrollModifier = ImageKt.`verticalScroll$default`(companion, ImageKt.rememberScrollState(comp))
                    // Children are spaced 8 dp apart and aligned to the start edge.
                    val columnMeasure = ColumnKt.columnMeasurePolicy(SpacedAligned(8f), Alignment.Companion.Start, comp, 6)
                    val compPair = Updater.getCurrentCompositeKeyHash(comp)
                    val localMap = comp.currentCompositionLocalScope()
                    val composedModifier = Actual_jvmKt.materializeModifier(comp, scrollModifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // This opens the column's layout node. A new node is created on insertion and
                    // the existing one is reused otherwise. Its measure policy, composition
                    // locals, key hash and modifier are then written in that order.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(comp, columnMeasure, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(comp, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no write.
                    if (comp.inserting || comp.rememberedValue() != compPair) {
                        `AnchoredDragScope$_CC`.m(compPair, comp, compPair, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(comp, composedModifier, setModifier)
                    // A full-width row centers the label and switch vertically. It is a second
                    // node nested inside the column and must be closed before the preview is
                    // emitted.
                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val rowAlignment = Alignment.Companion.CenterVertically
                    val rowMeasure = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, comp, 48)
                    val compPairRow = Updater.getCurrentCompositeKeyHash(comp)
                    val localMapRow = comp.currentCompositionLocalScope()
                    val composedModifierRow = Actual_jvmKt.materializeModifier(comp, rowModifier)
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    Updater.set_impl(comp, rowMeasure, setMeasurePolicy)
                    Updater.set_impl(comp, localMapRow, setLocals)
                    if (comp.inserting || comp.rememberedValue() != compPairRow) {
                        `AnchoredDragScope$_CC`.m(compPairRow, comp, compPairRow, setKeyHash)
                    }
                    Updater.set_impl(comp, composedModifierRow, setModifier)
                    // The label gets a filling weight, so it takes the spare width and the switch
                    // sits after it at the row's end.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_swipe_dead_zone_enable, comp), RowScopeInstance.INSTANCE.weight(companion, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 131068)
                    val enabled = (state.value as SwipeDeadZone).enabled
                    // The switch handler is cached and rebuilt only when `callback` changes or on
                    // first composition.
                    val changedSwitch = comp.changed(callback)
                    var switchState = comp.rememberedValue()
                    if (changedSwitch || switchState === empty) {
                        switchState = SettingsScreenLambda66(callback, state, 2)
                        comp.updateRememberedValue(switchState)
                    }
                    SwitchKt.Switch(enabled, switchState as (Boolean) -> Unit, null, null, false, null, null, comp, 0)
                    // This closes the row node; the column stays open for the remaining children.
                    comp.end(true)
                    val previewState = state.value as SwipeDeadZone
                    // The preview reads the whole current SwipeDeadZone from `state` at this
                    // point.
                    ExternalLinks.DeadZonePreview(previewState, null, comp, 0)
                    val hint = NavUtils.stringResource(R.string.settings_swipe_dead_zone_hint, comp)
                    val bodySmall: TextStyle = (comp.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                    // The hint uses the theme's bodySmall style and onSurfaceVariant color, both
                    // read from composition locals, and the color's packed value is passed as a
                    // Long.
                    TextKt.Text__4IGK_g(hint, null, (comp.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, comp, 0, 0, 65530)
                    var sliderLabel = NavUtils.stringResource(R.string.settings_swipe_dead_zone_position, comp)
                    var sliderValue = (state.value as SwipeDeadZone).centerXPercent
                    // The position slider spans 0 to 100 percent. All three sliders take their
                    // enabled flag from the same SwipeDeadZone.enabled, so switching the dead zone
                    // off disables them together.
                    var sliderRange = IntRange(0, 100)
                    var sliderEnabled = (state.value as SwipeDeadZone).enabled
                    // The value-change handler has no key. It is built from `state` only and is
                    // never rebuilt after the first composition. The reset handler just below is
                    // keyed on `callback`.
                    var sliderValueChange = comp.rememberedValue()
                    if (sliderValueChange === empty) {
                        sliderValueChange = RulesScreenLambda1(state, 9)
                        comp.updateRememberedValue(sliderValueChange)
                    }
                    var changedSlider = comp.changed(callback)
                    // Remembered slots are read in call order, so this read returns the slot after
                    // the value-change handler. Inserting, removing or moving any remember or
                    // changed call in this body shifts which stored object each later read gets.
                    var sliderReset = comp.rememberedValue()
                    if (changedSlider || sliderReset === empty) {
                        sliderReset = SettingsScreenLambda86(callback, state, 4)
                        comp.updateRememberedValue(sliderReset)
                    }
                    ExternalLinks.PercentSlider(sliderLabel, sliderValue, sliderRange, sliderEnabled, sliderValueChange as (Int) -> Unit, sliderReset as () -> Unit, comp, 24576)
                    var sliderLabel2 = NavUtils.stringResource(R.string.settings_swipe_dead_zone_width, comp)
                    var sliderValue2 = (state.value as SwipeDeadZone).widthPercent
                    // Width is limited to 10 through 80 percent.
                    var sliderRange2 = IntRange(10, 80)
                    var sliderEnabled2 = (state.value as SwipeDeadZone).enabled
                    var sliderValueChange2 = comp.rememberedValue()
                    if (sliderValueChange2 === empty) {
                        sliderValueChange2 = RulesScreenLambda1(state, 10)
                        comp.updateRememberedValue(sliderValueChange2)
                    }
                    var changedSlider2 = comp.changed(callback)
                    var sliderReset2 = comp.rememberedValue()
                    if (changedSlider2 || sliderReset2 === empty) {
                        sliderReset2 = SettingsScreenLambda86(callback, state, 5)
                        comp.updateRememberedValue(sliderReset2)
                    }
                    ExternalLinks.PercentSlider(sliderLabel2, sliderValue2, sliderRange2, sliderEnabled2, sliderValueChange2 as (Int) -> Unit, sliderReset2 as () -> Unit, comp, 24576)
                    var sliderLabel3 = NavUtils.stringResource(R.string.settings_swipe_dead_zone_height, comp)
                    var sliderValue3 = (state.value as SwipeDeadZone).heightPercent
                    // Height is limited to 25 through 100 percent.
                    var sliderRange3 = IntRange(25, 100)
                    var sliderEnabled3 = (state.value as SwipeDeadZone).enabled
                    var sliderValueChange3 = comp.rememberedValue()
                    if (sliderValueChange3 === empty) {
                        sliderValueChange3 = RulesScreenLambda1(state, 11)
                        comp.updateRememberedValue(sliderValueChange3)
                    }
                    var changedSlider3 = comp.changed(callback)
                    var sliderReset3 = comp.rememberedValue()
                    if (changedSlider3 || sliderReset3 === empty) {
                        sliderReset3 = SettingsScreenLambda86(callback, state, 6)
                        comp.updateRememberedValue(sliderReset3)
                    }
                    ExternalLinks.PercentSlider(sliderLabel3, sliderValue3, sliderRange3, sliderEnabled3, sliderValueChange3 as (Int) -> Unit, sliderReset3 as () -> Unit, comp, 24576)
                    // This closes the column node opened at the start of this branch, after the
                    // row was already closed.
                    comp.end(true)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
