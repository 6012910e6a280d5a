package app.talrafen.ui.inbox

import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.SenderDisplay

/** A message enriched with everything the row needs to render. */
data class InboxItem(
    val message: MessageEntity,
    val display: SenderDisplay,
    val glyph: BrandGlyph,
    val timeLabel: String,
    val draftText: String?,
    val pinned: Boolean,
)
