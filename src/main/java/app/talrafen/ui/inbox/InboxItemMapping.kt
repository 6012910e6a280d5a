package app.talrafen.ui.inbox

import app.talrafen.data.db.MessageEntity
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.common.RelativeTime
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.SenderDisplay

/** A saved contact's name and photo first, then a known sender id's name, else the address. */
fun resolveSenderDisplay(sender: String, senderIdStore: SenderIdStore, contactsSource: ContactsSource): SenderDisplay {
    contactsSource.lookup(sender)?.let { return SenderDisplay(it.name, it.photoUri, isContact = true, contactLookupUri = it.lookupUri) }
    senderIdStore.lookup(sender)?.let { return SenderDisplay(it.name, isKnownSender = true) }
    return SenderDisplay(sender)
}

/**
 * The row of the bin and archived lists. The brand glyph stays NONE until the brand lookup the
 * inbox rows use (brandGlyphFor) exists.
 */
fun inboxItemOf(message: MessageEntity, display: SenderDisplay, draftText: String?, pinned: Boolean): InboxItem =
    InboxItem(message, display, BrandGlyph.NONE, RelativeTime.format(message.timestamp), draftText?.takeIf { it.isNotBlank() }, pinned)
