/*
 * Finishes a downloaded MMS by rewriting its existing stub row. It loads the stub by id and picks
 * a thread. It builds an updated copy holding the sender, body, classification, recipients and
 * attachment kinds, and saves it. Then it inserts attachment rows and, for unblocked senders,
 * derived data. It returns null without writing anything when no stub exists.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.AttachmentEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal suspend fun MessageRepositoryImpl.completeMmsDownloadCompleted(messageId: Long, normalized: String, blocked: Boolean, enriched: MessageRepositoryImpl.Enriched, recipients: List<String>, attachments: List<MmsAttachmentDraft>, effectiveSender: String, body: String): MessageEntity? {
        // A missing stub returns null early, so no message, attachment or derived rows are
        // written.
        val stub = database.messageDao().getById(messageId) ?: return null
        // Reuse the stub's thread when the sender is unchanged.
        val threadId = if (normalized == stub.normalizedSender) {
            stub.threadId
        } else {
            // Otherwise joins the sender's existing thread, or opens a new one numbered one past
            // the highest thread id: a max of 41 gives 42, and no threads at all gives 1.
            database.messageDao().threadIdFor(normalized) ?: ((database.messageDao().maxThreadId() ?: 0L) + 1L)
        }
        // Blocked messages are forced to read; otherwise the stub's read flag is kept.
        val isRead = blocked || stub.isRead
        val result = enriched.result
        val effectiveExtracted = enriched.extracted
        val updated = stub.copy(
            threadId = threadId,
            sender = effectiveSender,
            normalizedSender = normalized,
            body = body,
            isRead = isRead,
            category = result.category,
            subCategory = result.subCategory,
            extractedOtp = enriched.otpCode,
            extractedDataJson = encodeExtracted(effectiveExtracted),
            isBlockedSender = blocked,
            deletedAt = if (blocked) stub.timestamp else stub.deletedAt,
            mmsStatus = MmsStatus.DOWNLOADED,
            mmsRecipients = if (recipients.isEmpty()) null else json.encodeToString(ListSerializer(String.serializer()), recipients),
            attachmentKinds = if (attachments.isEmpty()) {
                null
            } else {
                // Kinds are listed image first, so a JPEG plus a PDF yields "IMAGE,FILE" and only
                // images yields "IMAGE".
                buildList {
                    if (attachments.any { it.mimeType.startsWith("image/") }) {
                        add("IMAGE")
                    }
                    if (attachments.any { !it.mimeType.startsWith("image/") }) {
                        add("FILE")
                    }
                }.joinToString(",")
            }
        )
        // The message row is written before the attachment rows keyed by messageId.
        database.messageDao().insertOrUpdate(updated)
        if (attachments.isNotEmpty()) {
            database.attachmentDao().insertAll(
                attachments.map { draft ->
                    AttachmentEntity(
                        messageId = messageId,
                        mimeType = draft.mimeType,
                        fileName = draft.fileName,
                        sizeBytes = draft.sizeBytes
                    )
                }
            )
        }
        // Blocked messages skip persistDerived.
        if (!blocked) persistDerived(messageId, stub.timestamp, enriched)
        return updated
    }
