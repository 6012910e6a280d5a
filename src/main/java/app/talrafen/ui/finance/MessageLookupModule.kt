package app.talrafen.ui.finance

import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity

/** The message lookup the finance and alerts screens use to open a transaction's source SMS. */
object MessageLookupModule {
    @JvmStatic
    fun provideMessageLookup(messageDao: MessageDao): suspend (Long) -> MessageEntity? = MessageLookupFunction(messageDao)::byId
}
