package app.talrafen.ui.conversation

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.common.AttachmentError
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The attachments a composer holds until its message is sent: picked or taken pictures, staged
 * into the app's files, and the reason the last one could not be added.
 */
class ComposerAttachments(
    private val stager: OutgoingAttachmentStager,
    private val context: Context,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val staged = MutableStateFlow<List<StagedAttachment>>(emptyList())
    val attachments: StateFlow<List<StagedAttachment>> = staged

    val error = MutableStateFlow<AttachmentError?>(null)

    /** The file the camera writes into and its shared Uri, until the camera's result comes back. */
    private var cameraShot: Pair<File, Uri>? = null

    /** Stages a picked picture; refused when it can't be read or the message would outgrow [MAX_TOTAL_BYTES]. */
    fun add(uri: Uri) {
        scope.launch(ioDispatcher) { stage(uri) }
    }

    private fun stage(uri: Uri) {
        val attachment = stager.stage(uri)
        var fits = false
        if (attachment != null) staged.update {
            fits = it.sumOf { a -> a.sizeBytes } + attachment.sizeBytes <= MAX_TOTAL_BYTES
            if (fits) it + attachment else it
        }
        error.value = when {
            attachment == null -> AttachmentError.UNREADABLE
            !fits -> {
                stager.discard(attachment)
                AttachmentError.TOO_LARGE
            }
            else -> {
                null
            }
        }
    }

    /** Where the camera is to write the picture it takes (shared through the app's file provider). */
    fun cameraUri(): Uri {
        val file = File(File(File(context.filesDir, "mms"), CAMERA), UUID.randomUUID().toString() + ".jpg")
        file.parentFile?.mkdirs()
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file).also { cameraShot = file to it }
    }

    /** The camera's answer: a taken picture is staged like a picked one; the camera's own file goes either way. */
    fun onCameraResult(taken: Boolean) {
        val (file, uri) = cameraShot ?: return
        cameraShot = null
        scope.launch(ioDispatcher) {
            if (taken) stage(uri)
            file.delete()
        }
    }

    fun remove(attachment: StagedAttachment) {
        staged.update { it - attachment }
        stager.discard(attachment)
    }

    /** Hands the attachments to the message being sent and empties the composer. */
    fun consume(): List<StagedAttachment> {
        error.value = null
        return staged.getAndUpdate { emptyList() }
    }

    companion object {
        private const val CAMERA = "camera"

        /** What one picture message may carry. */
        const val MAX_TOTAL_BYTES = 1_000_000L
    }
}
