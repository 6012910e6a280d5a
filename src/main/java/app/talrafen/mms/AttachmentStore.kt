/*
 * Keeps MMS files under the app's files directory in a "mms" folder: staged PDUs go in a staging
 * subfolder named by id, and each message's attachments go in a folder named by its local message
 * id. The names that write returns let fileFor find each file again, and deleteFor removes whole
 * message folders.
 */
package app.talrafen.mms

import android.content.Context
import android.webkit.MimeTypeMap
import app.talrafen.data.repository.MmsAttachmentDraft
import java.io.File

/** On-disk storage for MMS attachments and staged PDUs. */
class AttachmentStore(
    private val context: Context,
) {
    fun stagingFile(id: Long): File {
        // The parent folders are created so the caller can write at once; the file itself is not
        // created here.
        val file = File(File(File(context.filesDir, "mms"), STAGING), "$id.pdu")
        file.parentFile?.mkdirs()
        return file
    }

    fun write(localMessageId: Long, parts: List<MmsPart>): List<MmsAttachmentDraft> {
        val root = File(File(context.filesDir, "mms"), localMessageId.toString())
        root.mkdirs()
        // The index prefix keeps names unique even when parts share a file name, so "a.jpg" at
        // index 0 becomes "0-a.jpg".
        return parts.mapIndexed { index, part ->
            val rawName = part.fileName
                ?.substringAfterLast('/')
                ?.substringAfterLast('\\')
                ?.trim()
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            // With no usable name, an image/jpeg part at index 1 becomes "1-part.jpg", and an
            // unknown type gets "part.bin".
            val name = "$index-${rawName ?: "part." + (MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(part.mimeType) ?: "bin")}"
            File(root, name).writeBytes(part.data)
            MmsAttachmentDraft(part.mimeType, name, part.data.size.toLong())
        }
    }

    /** The stored attachment [fileName] of the message [messageId], as [write] names it. */
    fun fileFor(messageId: Long, fileName: String): File =
        File(File(File(context.filesDir, "mms"), messageId.toString()), fileName)

    /** Deletes the stored attachments of the given messages. */
    fun deleteFor(messageIds: List<Long>) {
        messageIds.forEach { File(File(context.filesDir, "mms"), it.toString()).deleteRecursively() }
    }

    companion object {
        private const val STAGING = "staging"
    }
}
