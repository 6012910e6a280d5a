/*
 * Handles one change event from a settings input: it first writes the event into the captured
 * MutableState and then passes it to onChange, so the callback always sees the state already
 * updated. The id picks the event type: a String, a TextFieldValue, or a Boolean for the dead-zone
 * switch.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import app.talrafen.domain.model.SwipeDeadZone

class SettingsScreenKtExternalSyntheticLambda66(
    val onChange: Function1<Any?, Any?>,
    val state: MutableState<Any?>,
    val id: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val it = p1 as String
                state.value = it
                onChange.invoke(it)
            }
            1 -> {
                // The whole TextFieldValue, selection included, is stored, but onChange receives
                // only its plain text.
                val value = p1 as TextFieldValue
                state.value = value
                val text = value.annotatedString.text
                onChange.invoke(text)
            }
            else -> {
                val checked = p1 as Boolean
                val mutableState = state
                // Only the enabled flag of the dead zone is replaced
                mutableState.value = (mutableState.value as SwipeDeadZone).copy(enabled = checked)
                onChange.invoke(mutableState.value as SwipeDeadZone)
            }
        }
        return Unit
    }
}

internal typealias SettingsScreenLambda66 = SettingsScreenKtExternalSyntheticLambda66
