/*
 * Composes a row of actions: three tooltip icon buttons wired directly to the mark read/unread,
 * archive and delete callbacks, then a more-options button tied to a dropdown menu. The button's
 * click and the menu's dismiss request are lambdas remembered once, and both work on menuExpanded,
 * whose Boolean value decides whether the menu shows. The menu entries come from another
 * composable lambda that receives the flag, both menu actions, the item, both item callbacks and
 * the same expanded state.
 */
package app.talrafen.ui.inbox

import r8.androidx.activity.EdgeToEdgeBase
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.unit.DpKt
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt

import r8.kotlin.math.MathKt

class InboxScreenKtExternalSyntheticLambda7(
    val onMarkReadUnread: Function0<*>,
    val onArchive: Function0<*>,
    val onDelete: Function0<*>,
    val menuExpanded: MutableState<Any?>,
    val flag: Boolean,
    val firstMenuAction: Function0<*>,
    val secondMenuAction: Function0<*>,
    val item: InboxItem,
    val onMenuItem: Function1<*, *>,
    val onMenuItemWithArg: Function2<*, *, *>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposerImpl
        val changedFlags = p3 as Int
        // The body runs unless the flags permit a skip; example: flags 16 masked with 0x11 stay
        // 16, so the second argument is false and, with bit 0 clear, the composer may skip.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val markReadLabel = NavUtils.stringResource(R.string.action_mark_read_unread, composer)
            val markEmailRead = DpKt.getMarkEmailRead()
            OtpBannerKt.TooltipIconButton_M8YrEPQ(markReadLabel, this.onMarkReadUnread, markEmailRead, null, null, composer, 0, 24)
            val archiveLabel = NavUtils.stringResource(R.string.action_archive, composer)
            val archive = MathKt.getArchive()
            OtpBannerKt.TooltipIconButton_M8YrEPQ(archiveLabel, this.onArchive, archive, null, null, composer, 0, 24)
            val deleteLabel = NavUtils.stringResource(R.string.ui_action_delete, composer)
            val delete = EdgeToEdgeBase.getDelete()
            OtpBannerKt.TooltipIconButton_M8YrEPQ(deleteLabel, this.onDelete, delete, null, null, composer, 0, 24)
            val moreOptionsLabel = NavUtils.stringResource(R.string.action_more_options, composer)
            // Both remembered callbacks act on the shared menu state
            var moreOptionsClick = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            val expanded = this.menuExpanded
            // Created only when the slot is empty, with no other key checked, so later runs reuse
            // the lambda made on the first composition.
            if (moreOptionsClick === empty) {
                moreOptionsClick = BinScreenKtExternalSyntheticLambda0(expanded, 10)
                composer.updateRememberedValue(moreOptionsClick)
            }
            OtpBannerKt.TooltipIconButton_M8YrEPQ(moreOptionsLabel, moreOptionsClick as Function0<*>, ErrorUtils.getMoreVert(), null, null, composer, 48,
                24)
            // Reading the state here ties this scope to it, so a change of menuExpanded recomposes
            // it and opens or closes the menu.
            val isExpanded = expanded.value as Boolean
            var dismissRequest = composer.rememberedValue()
            if (dismissRequest === empty) {
                // Same pattern as the click lambda, with its own selector value; both capture the
                // same expanded state.
                dismissRequest = BinScreenKtExternalSyntheticLambda0(expanded, 11)
                composer.updateRememberedValue(dismissRequest)
            }
            AndroidMenu_androidKt.DropdownMenu_IlH_yew(isExpanded, dismissRequest as Function0<*>, null, 0L, null, null, null, 0L, 0.0f,
                0.0f, null,
                Thread_jvmKt.rememberComposableLambda(39832929,
                    InboxScreenKtExternalSyntheticLambda32(this.flag, this.firstMenuAction, this.secondMenuAction, this.item, this.onMenuItem, this.onMenuItemWithArg,
                        expanded), composer), composer, 48, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
