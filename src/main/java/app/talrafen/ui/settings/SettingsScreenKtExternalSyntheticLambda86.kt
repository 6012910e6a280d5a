/*
 * Confirms a settings dialog by passing the current value of the captured state to onConfirm, cast
 * by id. Ids 0 and 1 expect a String, 2 a nullable ClearOtpRange, 3 a Set, and every other id a
 * SwipeDeadZone. A value of the wrong type fails the cast with ClassCastException.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState

import app.talrafen.domain.model.SwipeDeadZone

class SettingsScreenKtExternalSyntheticLambda86(
    val onConfirm: Function1<Any?, Any?>,
    val state: MutableState<Any?>,
    val id: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                onConfirm.invoke(state.value as String)
            }
            1 -> {
                onConfirm.invoke(state.value as String)
            }
            2 -> {
                val clearOtpRange = state.value as ClearOtpRange?
                if (clearOtpRange != null) {
                    onConfirm.invoke(clearOtpRange)
                }
            }
            3 -> {
                onConfirm.invoke(state.value as Set<*>)
            }
            4 -> {
                onConfirm.invoke(state.value as SwipeDeadZone)
            }
            5 -> {
                onConfirm.invoke(state.value as SwipeDeadZone)
            }
            else -> {
                onConfirm.invoke(state.value as SwipeDeadZone)
            }
        }
        return Unit
    }
}

internal typealias SettingsScreenLambda86 = SettingsScreenKtExternalSyntheticLambda86
