package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity

/** True when this row holds the message with [body] sent at [timestampMs]. */
internal fun MessageEntity.isSameMessageAs(body: String, timestampMs: Long): Boolean =
    this.body == body && timestamp == timestampMs
