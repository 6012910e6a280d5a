package androidx.navigation.compose

import androidx.compose.runtime.MutableState

/**
 * App state setters R8 merged under this library name, selected by [classId]: 1 shows the dialog
 * the state holds (the alerts' clear-older confirm), 7 the time step the state holds (the schedule
 * picker's date confirm), 13 the conversation's attach request; 15 opens and 16 closes the selection bar's menu.
 */
class `NavHostKt$$ExternalSyntheticLambda8`(
    private val state: MutableState<*>?,
    private val classId: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            16 -> (state as MutableState<Boolean>).value = false
            else -> (state as MutableState<Boolean>).value = true
        }
    }
}
