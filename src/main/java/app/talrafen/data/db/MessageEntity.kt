package app.talrafen.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory

/** One SMS or MMS, incoming or outgoing. An id of 0 lets the database assign one. */
@Entity(
    tableName = "messages",
    indices = [
        Index("threadId"),
        Index("normalizedSender"),
        Index("category"),
        Index("timestamp"),
        Index("threadId", "timestamp"),
        Index(value = ["systemSmsId"], unique = true),
        Index("deletedAt"),
    ],
)
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val threadId: Long,
    val sender: String,
    val normalizedSender: String,
    val body: String,
    val timestamp: Long,
    @ColumnInfo(defaultValue = "0") val isRead: Boolean = false,
    @ColumnInfo(defaultValue = "0") val isArchived: Boolean = false,
    val category: Category,
    val subCategory: SubCategory? = null,
    val extractedOtp: String? = null,
    /** Extracted fields as a JSON object. */
    val extractedDataJson: String? = null,
    @ColumnInfo(defaultValue = "0") val isBlockedSender: Boolean = false,
    /** Row id in the system SMS provider, when the message is mirrored there. */
    val systemSmsId: Long? = null,
    @ColumnInfo(defaultValue = "0") val isOutgoing: Boolean = false,
    val deliveryStatus: DeliveryStatus? = null,
    @ColumnInfo(defaultValue = "1") val partCount: Int = 1,
    @ColumnInfo(defaultValue = "0") val deliveredParts: Int = 0,
    /** When the message went to the recycle bin; null while it is live. */
    val deletedAt: Long? = null,
    @ColumnInfo(defaultValue = "0") val providerDeletePending: Boolean = false,
    @ColumnInfo(defaultValue = "NULL") val subscriptionId: Int? = null,
    @ColumnInfo(defaultValue = "NULL") val scheduledAt: Long? = null,
    @ColumnInfo(defaultValue = "NULL") val mmsStatus: MmsStatus? = null,
    @ColumnInfo(defaultValue = "NULL") val mmsTransactionId: String? = null,
    @ColumnInfo(defaultValue = "NULL") val mmsContentLocation: String? = null,
    /** Other recipients of a group MMS, as a JSON string list. */
    @ColumnInfo(defaultValue = "NULL") val mmsRecipients: String? = null,
    /** Comma-separated attachment kinds, e.g. "IMAGE,FILE". */
    @ColumnInfo(defaultValue = "NULL") val attachmentKinds: String? = null,
    @ColumnInfo(defaultValue = "NULL") val sendFailureReason: String? = null,
)
