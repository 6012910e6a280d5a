package app.talrafen.ui.inbox

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.talrafen.domain.model.Category
import app.talrafen.ui.components.displayName

/**
 * Filter chip label showing the category's display name.
 */
@Composable
fun CategoryLabel(
    category: Category,
) {
    // Shows only the display name; the count is drawn separately by CountBadge.
    Text(displayName(category))
}
