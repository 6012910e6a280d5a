/*
 * Renders top app bar actions as a three-argument composable body, and classId chooses between two
 * layouts. Branch 0 reads a BinUiState from valueState and shows one icon button only while its
 * item list is non-empty. The other branch treats state as a Boolean search toggle and valueState
 * as the query text. It shows a search button when the toggle is off, and a clear button when the
 * toggle is on and the query has text. Click handlers are cached in the composition and rebuilt
 * only when their compared inputs change.
 */
package app.talrafen.ui.inbox

import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.material3.CardKt.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils
import app.talrafen.R
import app.talrafen.ui.inbox.BinScreenKt.`_lambda$_561334925` as binTopBarActionIcon
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.settings.SettingsScreenLambda49

class BinScreenLambda3(
    val valueState: MutableState<*>,
    val state: MutableState<*>,
    // Selects which top app bar actions this lambda renders.
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Override
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is ignored. p2 must be a ComposerImpl and p3 an Int change mask.
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        when (classId) {
            0 -> {
                // The second argument is false only when bits 0x11 of changed equal 16. For
                // example, changed = 16 gives false and changed = 17 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (!(valueState.value as BinUiState).items.isEmpty()) {
                        // Both sides of this if open and close a replace group with its own key.
                        // This lets the composer tell the shown and hidden cases apart when the
                        // list switches between empty and non-empty.
                        composer.startReplaceGroup(1956299752)
                        var onClick = composer.rememberedValue()
                        // No input is compared, so the handler built on first composition is kept
                        // for as long as this group stays in the composition.
                        if (onClick == Composer.Companion.Empty) {
                            onClick = BinScreenLambda0(state as MutableState<Any?>, 8)
                            composer.updateRememberedValue(onClick)
                        }
                        IconButton(onClick as () -> Unit, null, false, null, null, binTopBarActionIcon, composer, 196614, 30)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1956627453)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val value = state.value as Boolean
                    if (value) {
                        composer.startReplaceGroup(987703335)
                        // An empty query shows no clear button but still records an empty group,
                        // matching the empty-list case above.
                        if ((valueState.value as String).length > 0) {
                            composer.startReplaceGroup(987750703)
                            val stringResource = NavUtils.stringResource(R.string.settings_search_clear, composer)
                            // The handler captures valueState, so a different state object
                            // rebuilds it.
                            val z = composer.changed(valueState)
                            var rememberedValue = composer.rememberedValue()
                            if (z || rememberedValue == Composer.Companion.Empty) {
                                rememberedValue = SettingsScreenLambda49(valueState as MutableState<Any?>, 7)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            TooltipIconButton(stringResource, rememberedValue as () -> Unit, ErrorUtils.getClose(), null, null, composer, 0, 24)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(988049574)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // With the toggle off, this shows the search button. Its handler captures
                        // state and is rebuilt when that state object changes.
                        composer.startReplaceGroup(988086371)
                        val stringResource2 = NavUtils.stringResource(R.string.settings_search, composer)
                        val z4 = composer.changed(state)
                        var rememberedValue2 = composer.rememberedValue()
                        if (z4 || rememberedValue2 == Composer.Companion.Empty) {
                            rememberedValue2 = SettingsScreenLambda49(state as MutableState<Any?>, 8)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        TooltipIconButton(stringResource2, rememberedValue2 as () -> Unit, ErrorUtils.getSearch(), null, null, composer, 0, 24)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
