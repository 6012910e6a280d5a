package app.talrafen.ui.search

import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.SenderDisplay

/**
 * One decorated search result: the message together with its sender
 * [display] and [glyph].
 */
data class SearchResultItem(
    val message: MessageEntity,
    val display: SenderDisplay,
    val glyph: BrandGlyph,
    /** True when this row matched on its sender only. */
    val matchedOnSenderOnly: Boolean,
)
