/*
 * Pairs an optional sort progress with a boolean flag through a three-argument Pair constructor
 * reference that never suspends.
 */
package app.talrafen.ui.settings

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference

object `SettingsViewModel$uiState$6` : AdaptedFunctionReference(3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4),
    Function3<SortProgress?, Boolean, Continuation<Any?>, Any?> {

    override fun invoke(sortProgress: SortProgress?, bool: Boolean, continuation: Continuation<Any?>): Pair<SortProgress?, Boolean> {
        // A null sortProgress is kept as null in the first slot.
        return Pair(sortProgress, bool)
    }
}
