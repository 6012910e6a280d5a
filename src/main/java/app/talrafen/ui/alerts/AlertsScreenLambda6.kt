/*
 * Supplies two item bodies for a lazy list, and the constructor that built the object decides
 * which one. Variant 0 lays out a horizontal row with 16 dp sides, 8 dp top and bottom and 8 dp
 * gaps, and its content lambda is built from the state and model. Variant 1 shows the past
 * reminders header with their count, the expanded flag and a toggle. Both keep their callbacks in
 * the composer, so recomposition passes on the same instance until its inputs change.
 */
package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import r8.androidx.compose.foundation.lazy.LazyDslKt.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import r8.androidx.compose.runtime.shouldExecute

class AlertsScreenLambda6 private constructor(
    val classId: Int,
    val state: MutableState<AlertsUiState>,
    val model: AlertsViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Argument order alone selects the variant: state first gives 0, and model first gives 1.
     */
    constructor(state: MutableState<AlertsUiState>, model: AlertsViewModel) : this(0, state, model)

    constructor(model: AlertsViewModel, state: MutableState<AlertsUiState>) : this(1, state, model)

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                if (composer.shouldExecute(1 and changed, (changed and 17) != 16)) {
                    val aligned = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    val spaced = Arrangement.spacedBy(8.dp)
                    val changedState = composer.changed(state)
                    val changedModel = composer.changedInstance(model)
                    var value = composer.rememberedValue()
                    // The content lambda is rebuilt only when the state object or model instance
                    // differs or no slot exists yet, so LazyRow keeps one lambda across
                    // recompositions.
                    if (changedState or changedModel || value == Composer.Empty) {
                        value = `NavController$$ExternalSyntheticLambda3`(state, 21, model)
                        composer.updateRememberedValue(value)
                    }
                    LazyRow(
                        null,
                        null,
                        aligned,
                        false,
                        spaced,
                        null,
                        null,
                        false,
                        value as Function1<LazyListScope, Unit>,
                        composer,
                        24960,
                        235,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(1 and changed, (changed and 17) != 16)) {
                    // Reading state.value here subscribes this item to the state, so it redraws
                    // when the past list or the expanded flag changes.
                    val size = state.value.past.size
                    val expanded = state.value.pastExpanded
                    val changedModel = composer.changedInstance(model)
                    var value = composer.rememberedValue()
                    if (changedModel || value == Composer.Empty) {
                        value = model::togglePastExpanded
                        composer.updateRememberedValue(value)
                    }
                    PastRemindersHeader(size, 0, composer, value as Function0<Unit>, expanded)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
