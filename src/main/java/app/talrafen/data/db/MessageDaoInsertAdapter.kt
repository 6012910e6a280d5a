/*
 * Binds a MessageEntity into a 28-column INSERT on the messages table, for Room's insert
 * machinery. createQuery picks the conflict clause from classId, and bind fills the placeholders
 * in that same column order. bind borrows the owning DAO's converters for category and delivery
 * status. The DAO keeps two instances, one for each conflict mode.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.SubCategory
import androidx.room.EntityInsertAdapter as Okio

/** Inserts messages; classId 0 replaces existing rows, any other value ignores conflicts. */
class `MessageDaoInsertAdapter`(
  private val `this__MessageDao_Impl`: MessageDao_Impl,
  private val classId: Int,
) : Okio<MessageEntity>() {
  /**
   * Both statements are identical apart from the conflict clause, so a column added to one must be
   * added to the other and to bind.
   */
  protected override fun createQuery(): String =
      when (classId) {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL, so an entity left at id 0 is not stored
        // under the key 0.
        0 ->
            "INSERT OR REPLACE INTO `messages` (`id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId`,`isOutgoing`,`deliveryStatus`,`partCount`,`deliveredParts`,`deletedAt`,`providerDeletePending`,`subscriptionId`,`scheduledAt`,`mmsStatus`,`mmsTransactionId`,`mmsContentLocation`,`mmsRecipients`,`attachmentKinds`,`sendFailureReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else ->
            "INSERT OR IGNORE INTO `messages` (`id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId`,`isOutgoing`,`deliveryStatus`,`partCount`,`deliveredParts`,`deletedAt`,`providerDeletePending`,`subscriptionId`,`scheduledAt`,`mmsStatus`,`mmsTransactionId`,`mmsContentLocation`,`mmsRecipients`,`attachmentKinds`,`sendFailureReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

  /**
   * Each position must match the column list in createQuery, from id at 1 to sendFailureReason at
   * 28. This is the same order the DAO's update adapter binds.
   */
  protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.threadId)
    statement.bindText(3, entity.sender)
    statement.bindText(4, entity.normalizedSender)
    statement.bindText(5, entity.body)
    statement.bindLong(6, entity.timestamp)
    // isRead is position 7. isArchived, isBlockedSender, isOutgoing and providerDeletePending at
    // 8, 13, 15 and 20 are turned into 1 or 0 the same way.
    val _tmp: Int = if (entity.isRead) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    val _tmp_1: Int = if (entity.isArchived) 1 else 0
    statement.bindLong(8, _tmp_1.toLong())
    // Uses the DAO's own Converters instance for category and delivery status rather than creating
    // one per insert.
    val converters = `this__MessageDao_Impl`.__converters
    val _tmp_2: String = converters.fromCategory(entity.category)
    statement.bindText(9, _tmp_2)
    val _tmp_3: SubCategory? = entity.subCategory
    // The subcategory is stored by its enum constant name, so renaming a constant changes what new
    // rows store; null binds NULL.
    val _tmp_4: String? = if (_tmp_3 == null) null else _tmp_3.name
    if (_tmp_4 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmp_4)
    }
    val _tmp_5: String? = entity.extractedOtp
    if (_tmp_5 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmp_5)
    }
    val _tmp_6: String? = entity.extractedDataJson
    if (_tmp_6 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmp_6)
    }
    val _tmp_7: Int = if (entity.isBlockedSender) 1 else 0
    statement.bindLong(13, _tmp_7.toLong())
    val _tmp_8: Long? = entity.systemSmsId
    if (_tmp_8 == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmp_8)
    }
    val _tmp_9: Int = if (entity.isOutgoing) 1 else 0
    statement.bindLong(15, _tmp_9.toLong())
    // The converter may return null for the delivery status, and then the column is bound NULL.
    val _tmp_10: String? = converters.fromDeliveryStatus(entity.deliveryStatus)
    if (_tmp_10 == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmp_10)
    }
    // Int counts are widened to Long, since integers bind only as Long here.
    statement.bindLong(17, entity.partCount.toLong())
    statement.bindLong(18, entity.deliveredParts.toLong())
    val _tmp_11: Long? = entity.deletedAt
    if (_tmp_11 == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp_11)
    }
    val _tmp_12: Int = if (entity.providerDeletePending) 1 else 0
    statement.bindLong(20, _tmp_12.toLong())
    val _tmp_13: Int? = entity.subscriptionId
    if (_tmp_13 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_13.toLong())
    }
    val _tmp_14: Long? = entity.scheduledAt
    if (_tmp_14 == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmp_14)
    }
    val _tmp_15: MmsStatus? = entity.mmsStatus
    // MMS status is also stored by enum name, like the subcategory.
    val _tmp_16: String? = if (_tmp_15 == null) null else _tmp_15.name
    if (_tmp_16 == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmp_16)
    }
    val _tmp_17: String? = entity.mmsTransactionId
    if (_tmp_17 == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmp_17)
    }
    val _tmp_18: String? = entity.mmsContentLocation
    if (_tmp_18 == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmp_18)
    }
    val _tmp_19: String? = entity.mmsRecipients
    if (_tmp_19 == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmp_19)
    }
    val _tmp_20: String? = entity.attachmentKinds
    if (_tmp_20 == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmp_20)
    }
    val _tmp_21: String? = entity.sendFailureReason
    if (_tmp_21 == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmp_21)
    }
  }
}
