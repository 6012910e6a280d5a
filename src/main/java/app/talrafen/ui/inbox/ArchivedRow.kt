/*
 * Draws one archived thread as a Material3 list item. The composer-level ArchivedRow hands every
 * argument to ArchivedRowContent. Taps and long presses go to the row's callbacks through
 * combinedClickable. The trailing buttons call onRestore and onDelete directly, so any
 * confirmation belongs to the caller. Selection shows both as the secondary container color and as
 * the selected semantics flag.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.talrafen.R
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose

/**
 * An archived thread as compiled callers reach it (ArchivedRowLambda restarts it): the sender, the
 * latest message and its time, a pin mark; unarchive and delete buttons; highlighted when selected.
 */
fun ArchivedRow(
    item: InboxItem, selected: Boolean, pinned: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
    onRestore: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int,
) = composer.compose { ArchivedRowContent(item, selected, pinned, onClick, onLongClick, onRestore, onDelete) }

/**
 * The opt-in is required by combinedClickable, which ArchivedRowContent uses for the long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ArchivedRowContent(
    item: InboxItem, selected: Boolean, pinned: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
    onRestore: () -> Unit, onDelete: () -> Unit,
) {
    // The sender name is cut to one line and the message body to two, both ending in an ellipsis,
    // so long threads keep the row height bounded.
    ListItem(
        headlineContent = { Text(item.display.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = { Text(item.message.body, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        overlineContent = { Text(item.timeLabel) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The pin mark appears only for pinned threads and reuses the pin action's string
                // as its content description.
                if (pinned) Icon(Icons.Filled.PushPin, stringResource(R.string.action_pin))
                // Both buttons fire their callbacks at once; ArchivedThreadItem turns delete into
                // a confirm request before anything is removed.
                TooltipIconButton(stringResource(R.string.action_unarchive), onRestore, Icons.Filled.Unarchive)
                TooltipIconButton(stringResource(R.string.ui_action_delete), onDelete, Icons.Filled.Delete)
            }
        },
        colors = if (selected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
        modifier = Modifier.semantics { this.selected = selected }.combinedClickable(onLongClick = onLongClick, onClick = onClick),
    )
}
