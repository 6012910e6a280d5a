/*
 * Builds an intent for one MMS attachment, using the URI from attachmentUri and the entity's MIME
 * type, and grants the receiving app read access to that URI. The constructor's classId chooses
 * the branch, so a given instance takes the same branch every time it is invoked.
 */
package app.talrafen.ui.conversation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.widget.Toast

import app.talrafen.R
import app.talrafen.data.db.AttachmentEntity

// classId 0 shares the attachment through a chooser; anything else opens it in a viewer app.
class MmsAttachmentsIntentAction(
    private val context: Context,
    private val entity: AttachmentEntity,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val uri = attachmentUri(context, entity)
                val mimeType = entity.mimeType
                val shareTitle = context.getString(R.string.mms_viewer_share)
                // The stream URI goes in an extra rather than the data field, and the read-grant
                // flag is set on this inner intent before the chooser wraps it.
                val sendIntent = Intent("android.intent.action.SEND")
                    .setType(mimeType)
                    .putExtra("android.intent.extra.STREAM", uri)
                    .addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(sendIntent, shareTitle)
                context.startActivity(chooser)
            }

            else -> {
                val intent = Intent("android.intent.action.VIEW")
                val viewIntent = intent
                    .setDataAndType(attachmentUri(context, entity), entity.mimeType)
                    .addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                // If no installed app accepts this MIME type, startActivity throws
                // ActivityNotFoundException. The catch turns that into a short toast instead of a
                // crash.
                try {
                    context.startActivity(viewIntent)
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        R.string.mms_open_attachment_failed,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
