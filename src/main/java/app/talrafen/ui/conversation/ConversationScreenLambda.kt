/*
 * Draws one button caption as a Material3 Text, chosen by a classId that is fixed when the
 * instance is created. The instances live in ConversationScreenComposables, each wrapped in a
 * ComposableLambdaImpl, and are invoked with a RowScope, the composer and a changed value. Every
 * branch runs the same two steps. It skips the group when the changed value and the composer allow
 * it. Otherwise it looks up one string resource through the composer and hands it to Text with the
 * same remaining arguments.
 */
package app.talrafen.ui.conversation

import r8.androidx.appcompat.app.ActionBar
import androidx.compose.foundation.layout.RowScope
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl

import app.talrafen.R

/**
 * Implements a three-argument function so it can be stored as RowScope button content. Its only
 * state is classId, so a given instance always renders the same caption.
 */
internal class ConversationScreenLambda(
    val classId: Int,
) : Function3<RowScope, ComposerImpl, Int, Unit> {

    /**
     * Returns nothing; its whole effect is what it emits into composer, and changed only feeds the
     * skip test in each branch.
     */
    override fun invoke(
        scope: RowScope,
        composer: ComposerImpl,
        changed: Int
    ) {
        // Ids that share a caption are still separate branches (0 and 6 retry; 3, 5 and 7 delete;
        // 4 and 8 cancel), so changing one caption means editing every matching branch.
        when (this.classId) {
            // Retry caption, used by retryLabel; branch 6 draws the same text.
            0 -> {
                // Skip test, traced: with changed 0x10, 0x10 and 0x11 gives 0x10, so the group is
                // skipped if composer.skipping is true. With changed 0 or 0x11 the masked value is
                // 0 or 0x11, the test fails and the caption is drawn again.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    // Skipping leaves the previously emitted Text in place rather than removing
                    // it.
                    composer.skipToGroupEnd()
                } else {
                    // The string is resolved through composer on each drawing pass, and every
                    // other argument is null, zero or false. The last three integers are the same
                    // in all ten branches, so keep them in step when editing one.
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_retry, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Caption for editing a scheduled message's time; editTimeLabel uses this id.
            1 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call shape as branch 0; only the string resource differs.
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_schedule_edit_time, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Caption for cancelling a scheduled message, used by scheduleCancelLabel.
            2 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_schedule_cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Delete caption, identical to branches 5 and 7; deleteLabelThird uses this id.
            3 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.ui_action_delete, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Cancel caption, identical to branch 8; cancelLabelAgain uses this id.
            4 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Delete caption for deleteLabel, with the same output as branches 3 and 7.
            5 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.ui_action_delete, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Retry caption for retryLabelAgain, with the same output as branch 0.
            6 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_retry, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Delete caption for deleteLabelAgain.
            7 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.ui_action_delete, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Cancel caption for cancelLabel, with the same output as branch 4.
            8 -> {
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            else -> {
                // Send-now caption, reached by sendNowLabel's id 9 and by any id not listed above,
                // so an unlisted id shows this text instead of failing.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same Text call as in the other branches; only the resource id differs.
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_schedule_send_now, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
        }
    }
}
