package app.talrafen.ui.conversation

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.talrafen.data.db.AttachmentEntity
import app.talrafen.mms.AttachmentStore

/** A stored MMS attachment's file, shared through the app's file provider for a viewer or share target. */
internal fun attachmentUri(context: Context, entity: AttachmentEntity): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", AttachmentStore(context).fileFor(entity.messageId, entity.fileName))
