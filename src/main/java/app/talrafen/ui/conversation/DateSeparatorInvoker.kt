/*
 * A composable holder that renders the date separator for one fixed timestamp.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.Composable

internal class DateSeparatorInvoker(
    private val timestamp: Long,
) {
    @Composable
    operator fun invoke() {
        DateSeparator(timestamp)
    }
}
