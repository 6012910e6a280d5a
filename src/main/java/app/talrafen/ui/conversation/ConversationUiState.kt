/*
 * Immutable snapshot of a conversation screen's state: sender identity and avatar, reply and
 * detail flags, and whether loading has finished.
 */
package app.talrafen.ui.conversation

import app.talrafen.ui.components.BrandGlyph

/**
 * As a data class, equality compares every field.
 */
data class ConversationUiState(
    val title: String,
    val address: String,
    val photoUri: String?,
    val isKnownSender: Boolean,
    val contactLookupUri: String?,
    val glyph: BrandGlyph,
    val richAvatars: Boolean,
    val repliable: Boolean,
    val showTransactionDetails: Boolean,
    val loaded: Boolean,
)
