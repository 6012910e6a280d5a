package app.talrafen.domain.model

import app.talrafen.data.db.MessageEntity

/** A thread's message as its pager (SpecialFlows' conversationPaging) hands it on: the stored [MessageEntity]. */
typealias SmsMessage = MessageEntity
