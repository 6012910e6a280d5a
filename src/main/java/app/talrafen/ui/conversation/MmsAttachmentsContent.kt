/*
 * Keeps one attachment, a callback and the caller's change flags so a Composer can run the
 * matching attachment composable again later. The Composer it receives on each call is passed
 * through. Both branches pass the same entity and callback; only the composable they call differs.
 */
package app.talrafen.ui.conversation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.talrafen.data.db.AttachmentEntity

// Restarts one of the attachment composables: classId 0 is the image viewer dialog,
// anything else the attachment chip.
class MmsAttachmentsContent(
    private val entity: AttachmentEntity,
    private val function: () -> Unit,
    private val flags: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (classId) {
            0 -> {
                // The stored flags are reused with bit 0 set and run through updateChangedFlags.
                // The incoming p2 is ignored, so every restart passes the same adjusted value.
                val updateChangedFlags = updateChangedFlags(flags or 1)
                app.talrafen.ui.conversation.MmsImageViewerDialog(
                    entity,
                    function,
                    p1,
                    updateChangedFlags,
                )
            }

            else -> {
                val updateChangedFlags = updateChangedFlags(flags or 1)
                app.talrafen.ui.conversation.AttachmentChip(
                    entity,
                    function,
                    p1,
                    updateChangedFlags,
                )
            }
        }
    }
}
