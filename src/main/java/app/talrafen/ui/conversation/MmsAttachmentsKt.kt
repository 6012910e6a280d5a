package app.talrafen.ui.conversation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.talrafen.R
import app.talrafen.data.db.AttachmentEntity
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.compose

/** The conversation's members as compiled callers reach them. */
object MmsAttachmentsKt {
    /** The delete confirm's button label. */
    @JvmField val `lambda$1771709964` = OtpBannerKt.label(R.string.action_delete)

    /** The delete confirms' Cancel labels. */
    @JvmField internal val `lambda$2080151754` = cancelLabel
    @JvmField internal val `lambda$268611658` = cancelLabelAgain

    /** The setter of the selection bar's delegated flag. */
    @JvmStatic
    fun `ConversationSelectionBar$lambda$2`(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** The selection bar, as composer-level code calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ConversationSelectionBar(selection: SelectionState, single: ConversationItem?, onExit: Function0<*>, onDelete: Function0<*>,
                                 onCopy: Function0<*>, onForward: Function0<*>, onShare: Function0<*>, onSelectAll: Function0<*>,
                                 onCopyOtp: Function1<*, *>, onAddRule: Function1<*, *>, composer: Composer, changed: Int) =
        composer.compose {
            ConversationSelectionBar(onExit as () -> Unit, selection.selected.size, single, onCopy as () -> Unit, onDelete as () -> Unit,
                onForward as () -> Unit, onShare as () -> Unit, onSelectAll as () -> Unit, onCopyOtp as (String) -> Unit, onAddRule as (String) -> Unit)
        }

    /** A message's MMS parts, as composer-level code calls them. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MmsAttachmentContent(attachments: List<*>, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        composer.compose { MmsAttachmentContent(attachments as List<AttachmentEntity>, onOpen as (AttachmentEntity) -> Unit) }
}
