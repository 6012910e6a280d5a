/*
 * Builds a new object from the captured string on every call: a String state, a deep link or a
 * text field state.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavDeepLink

class SettingsScreenLambda53(
    val value: String,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            // Id 0 and every id other than 1 and 2 return the same plain String state.
            0 -> return mutableStateOf(value)
            1 -> {
                return NavDeepLink(value)
            }
            // Cursor placed at the end of the text
            2 -> return mutableStateOf(TextFieldValue(value, TextRange(value.length)))
            else -> return mutableStateOf(value)
        }
    }
}
