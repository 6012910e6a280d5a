/*
 * Gives a handler that overwrites a shared MutableState with a fixed value chosen by classId, then
 * returns Unit. Anything reading that state sees the new value on its next read.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState

class SettingsScreenLambda49(
    val state: MutableState<Any?>,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            // Ids 0 through 6 all clear the state to null, so they behave the same and differ only
            // in the id the caller passes.
            0 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            1 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            2 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            3 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            4 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            5 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            6 -> {
                val unit = Unit
                state.value = null
                return unit
            }
            // Id 7 writes an empty string, so the state it is given must accept a String.
            7 -> {
                val unit = Unit
                state.value = ""
                return unit
            }
            else -> {
                val unit = Unit
                state.value = true
                return unit
            }
        }
    }
}

/** The class as compiled callers holding a MutableState<*> build it. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SettingsScreenKtLambda49(state: MutableState<*>, classId: Int) = SettingsScreenLambda49(state as MutableState<Any?>, classId)
