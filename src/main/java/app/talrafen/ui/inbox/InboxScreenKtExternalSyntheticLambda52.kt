/*
 * Holds one int whose role depends on classId. In branches 0 and 1 it is the flags word passed to
 * SelectedCheckAvatar or NotRepliableBar. In the last branch it is a count-like value formatted
 * into a string resource and shown as Text.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.ComposerImpl
import app.talrafen.R
import app.talrafen.ui.conversation.NotRepliableBar
import r8.androidx.compose.material3.TextKt
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils

class InboxScreenKtExternalSyntheticLambda52(val value: Int, val classId: Int) : Function2<Any?, Any?, Unit> {
    public override fun invoke(p0: Any?, p1: Any?): Unit = when (classId) {
        0 -> {
            val c = p0 as ComposerImpl
            p1 as Int
            // value or 1 always sets the lowest flag bit before updateChangedFlags, for example
            // value 4 becomes 5.
            SelectedCheckAvatar(Updater.updateChangedFlags(value or 1), c)
            kotlin.Unit
        }

        1 -> {
            val c = p0 as ComposerImpl
            p1 as Int
            NotRepliableBar(Updater.updateChangedFlags(value or 1), c)
            kotlin.Unit
        }

        else -> {
            val c = p0 as ComposerImpl
            val p = p1 as Int
            // Draws only when shouldExecute allows it, based on the low bit of p and on whether
            // the low two bits differ from 2. For example p = 2 gives false for the second
            // argument, so the composer may skip.
            if (c.shouldExecute(p and 1, p and 3 != 2)) {
                // value is the single format argument of the string. A value of 3 supplies 3 to
                // the placeholder of selection_delete_messages_message.
                TextKt.Text__4IGK_g(
                    NavUtils.stringResource(R.string.selection_delete_messages_message, arrayOf<Any>(value), c),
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
                    c,
                    0,
                    0,
                    131070,
                )
            } else {
                // Skipping still closes the current group, which keeps the composer's group
                // structure balanced.
                c.skipToGroupEnd()
            }
            kotlin.Unit
        }
    }
}
