package app.talrafen.ui.inbox

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/**
 * Conversation count badge for a filter chip, with default badge colors.
 */
@Composable
fun CountBadge(
    count: Int,
) {
    // Always draws the badge, even when count is 0.
    Badge {
        CountBadgeText(count)
    }
}
