package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Count shown inside a filter chip badge.
 */
@Composable
fun RowScope.CountBadgeText(
    count: Int,
) {
    // Shows the plain decimal with no cap, e.g. 1234 shows as "1234".
    Text(count.toString())
}
