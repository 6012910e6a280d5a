package app.talrafen.di

import android.graphics.Bitmap
import java.util.function.Function

/**
 * A Function that adapts a Kotlin Lambda to a Java Functional Interface.
 * [classId] selects the result type the wrapped lambda is expected to return.
 */
class DataModuleFunctionAdapter(
    private val classId: Int,
    private val function: (Any?) -> Any?,
) : Function<Any?, Any?> {
    /**
     * For ids 0 and 1 a wrongly typed lambda result fails here with ClassCastException instead of
     * reaching the caller.
     */
    override fun apply(t: Any?): Any? = when (classId) {
        0 -> function(t) as Boolean
        1 -> function(t) as Bitmap
        else -> function(t)
    }
}
