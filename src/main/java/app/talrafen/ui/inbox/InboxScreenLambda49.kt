/*
 * Provides two variants of a conversation row's leading avatar slot. Both show SenderAvatar built
 * from the item's display name, photo, known-sender flag and glyph when not selected, and disable
 * it when muted. They differ only while selected. The first hands off to SelectedCheckAvatar. The
 * second draws inline a primary-coloured surface of the avatar's size and shape with a centred 24
 * dp check icon.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.talrafen.ui.components.AvatarDefaults
import app.talrafen.ui.components.SenderAvatar

/** A row's leading avatar; swaps to the check badge while selected. */
@Composable
internal fun SelectableAvatarSlot(
    item: InboxItem,
    selected: Boolean,
    muted: Boolean,
) {
    // Muted has no effect while selected, since only the non-selected branch reads it.
    if (selected)
        SelectedCheckAvatar()
    else SenderAvatar(
        name = item.display.name,
        enabled = !muted,
        photoUri = item.display.photoUri,
        showBrandMark = item.display.isKnownSender,
        glyph = item.glyph,
    )
}

/** Same slot, with the highlighted check badge drawn in place while selected. */
@Composable
internal fun SelectionAvatarSlot(
    item: InboxItem,
    selected: Boolean,
    muted: Boolean,
) {
    if (selected)
        // Sized and shaped from AvatarDefaults so the badge occupies the same footprint as the
        // avatar it replaces, and the row does not shift on selection.
        Surface(
            modifier = Modifier.size(Dp(AvatarDefaults.size)),
            shape = AvatarDefaults.shape,
            color = MaterialTheme.colorScheme.primary,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    else SenderAvatar(
        name = item.display.name,
        enabled = !muted,
        photoUri = item.display.photoUri,
        showBrandMark = item.display.isKnownSender,
        glyph = item.glyph,
    )
}
