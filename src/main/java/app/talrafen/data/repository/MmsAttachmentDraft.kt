/*
 * Holds the MIME type, file name and byte size of one MMS attachment.
 */
package app.talrafen.data.repository

data class MmsAttachmentDraft(
    val mimeType: String,
    val fileName: String,
    val sizeBytes: Long,
)
