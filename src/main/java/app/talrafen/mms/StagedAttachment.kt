package app.talrafen.mms

import java.io.File

/** A picked attachment copied into the app's files, waiting in the composer to be sent. */
data class StagedAttachment(
    /** Keys the attachment in the composer's list. */
    val id: String,
    val file: File,
    val mimeType: String,
    val displayName: String?,
    val sizeBytes: Long,
)
