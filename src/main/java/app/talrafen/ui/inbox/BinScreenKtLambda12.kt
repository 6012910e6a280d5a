/*
 * Renders a binned message in one of three forms chosen by classId. Ids 0 and 1 show a preview of
 * up to two lines of the body above the category badge. Id 2 shows the whole body below the badge
 * in a column that scrolls vertically. Any other id shows only the message timestamp as relative
 * time through RelativeTime.format. invoke must run inside composable code.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.common.RelativeTime
import app.talrafen.ui.components.CategoryBadge

/** Content for a binned message; [classId] selects the layout. */
class BinScreenKtLambda12(val message: MessageEntity, val classId: Int) {
    @Composable
    operator fun invoke() {
        // Ids 0 and 1 produce identical output, and any id above 2 falls to the timestamp branch.
        when (classId) {
            0 -> Column {
                // With maxLines 2 and Ellipsis, a longer body ends in an ellipsis on its second
                // line.
                Text(
                    message.body,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Puts a 4dp gap between the preview and the badge.
                Spacer(Modifier.height(4.dp))
                CategoryBadge(message.category)
            }
            1 -> Column {
                Text(
                    message.body,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(4.dp))
                CategoryBadge(message.category)
            }
            // Full message body, scrollable.
            2 -> Column(Modifier.verticalScroll(rememberScrollState())) {
                // rememberScrollState keeps the scroll offset across recompositions of this
                // column.
                CategoryBadge(message.category)
                Spacer(Modifier.height(8.dp))
                // This text has no line limit, so the scrolling column can grow taller than the
                // screen.
                Text(message.body, style = MaterialTheme.typography.bodyMedium)
            }
            else -> Text(
                RelativeTime.format(message.timestamp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
