/*
 * Builds an InboxItem from a thread row, adding the sender's resolved display, a glyph chosen from
 * sub-category and display name, and a relative time label.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.db.InboxThreadRow
import app.talrafen.ui.common.RelativeTime
import app.talrafen.ui.components.brandGlyphFor

internal fun ContactGuessAccept(viewModel: InboxViewModel, row: InboxThreadRow): InboxItem {
    val display = viewModel.resolveDisplay(row.message.sender)
    val msg = row.message
    val avatar = brandGlyphFor(msg.subCategory, display.name)
    val timeLabel = RelativeTime.format(msg.timestamp)
    // Drafts that are missing, empty or whitespace only all become null.
    val draft = row.draftText.takeIf { !it.isNullOrBlank() }
    val isPinned = row.pinnedAt != null
    return InboxItem(
        message = msg,
        display = display,
        glyph = avatar,
        timeLabel = timeLabel,
        draftText = draft,
        pinned = isPinned,
    )
}
