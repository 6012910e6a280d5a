package app.talrafen.ui.rules

import androidx.compose.runtime.MutableState
import app.talrafen.domain.model.SwipeDeadZone

/**
 * The value-change handlers that write into [state]: ids 9, 10 and 11 set the swipe dead zone's
 * centre, width and height (in percent); any other id puts the new value (a field's text; for 7 the highlighted settings row's offset) in whole.
 */
class RulesScreenKtLambda1(state: MutableState<*>, private val classId: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = when (classId) {
            9 -> (state.value as SwipeDeadZone).copy(centerXPercent = value as Int)
            10 -> (state.value as SwipeDeadZone).copy(widthPercent = value as Int)
            11 -> (state.value as SwipeDeadZone).copy(heightPercent = value as Int)
            else -> value
        }
    }
}

/** The name the settings body gives these setters (7: the highlighted row reports its offset). */
typealias RulesScreenStateSetter = RulesScreenKtLambda1
