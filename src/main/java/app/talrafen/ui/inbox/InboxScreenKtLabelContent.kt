package app.talrafen.ui.inbox

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Chip labels, selected by [classId]: 6 a category, 7 a keyword, 8 a sub-category; each shows its [text] as it is. */
class InboxScreenKtLabelContent(
    private val text: String,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            else -> Text(text)
        }
    }
}
