package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState

// Shared lambda class for several state setters; classId picks the body to run.
@Suppress("FunctionName", "ClassName")
class BinScreenKtExternalSyntheticLambda0(val state: MutableState<Any?>, val classId: Int) : Function0<Any?> {
    /**
     * Ids 0 to 28 share a few bodies: clear to null, set true or false, flip, or store "". Any id
     * not listed also clears to null.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> { state.value = null }
        1 -> { (state as MutableState<Boolean>).value = false }
        2 -> { state.value = null }
        3 -> { (state as MutableState<Boolean>).value = true }
        4 -> { (state as MutableState<Boolean>).value = false }
        5 -> { state.value = null }
        6 -> { state.value = null }
        7 -> { (state as MutableState<Boolean>).value = false }
        8 -> { (state as MutableState<Boolean>).value = true }
        9 -> { (state as MutableState<Boolean>).value = true }
        10 -> { (state as MutableState<Boolean>).value = true }
        11 -> { (state as MutableState<Boolean>).value = false }
        12 -> { (state as MutableState<Boolean>).value = false }
        // Ids 13 and 14 read the current value before inverting it, so the state must hold a
        // non-null Boolean or the read throws.
        13 -> { (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value }
        14 -> { (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value }
        15 -> { (state as MutableState<Boolean>).value = true }
        16 -> { (state as MutableState<Boolean>).value = false }
        // Id 17 resets to an empty string rather than null.
        17 -> { (state as MutableState<String>).value = "" }
        18 -> { state.value = null }
        19 -> { state.value = null }
        20 -> { state.value = null }
        21 -> { state.value = null }
        22 -> { state.value = null }
        23 -> { state.value = null }
        24 -> { state.value = null }
        25 -> { state.value = null }
        26 -> { state.value = null }
        27 -> { state.value = null }
        28 -> { state.value = null }
        else -> { state.value = null }
    }
}

/** The name compiled callers use for this class. */
typealias BinScreenLambda0 = BinScreenKtExternalSyntheticLambda0

/** The class as compiled callers holding a MutableState<*> build it. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun BinScreenKtLambda0(state: MutableState<*>, classId: Int) = BinScreenKtExternalSyntheticLambda0(state as MutableState<Any?>, classId)
