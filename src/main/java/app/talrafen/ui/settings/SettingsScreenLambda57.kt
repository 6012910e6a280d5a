/*
 * Re-runs one of two composable text dialogs, SignatureDialog or AddNoteDialog. It passes the
 * captured text, the dismiss and result handlers, and the stored flags with the lowest bit set,
 * and it ignores the flags given to invoke.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import app.talrafen.ui.finance.AccountDetailScreenKt

class SettingsScreenLambda57 : Function2<Any?, Any?, Any?> {
    val text: String
    val onResult: (Any?) -> Any?
    val onDismiss: () -> Unit
    val changed: Int
    val classId: Int

    constructor(text: String, onResult: (Any?) -> Any?, onDismiss: () -> Unit, changed: Int) {
        this.text = text
        this.onResult = onResult
        this.onDismiss = onDismiss
        this.changed = changed
        this.classId = 0
    }

    /**
     * The two constructors differ only in where the two handlers sit. Dismiss before result
     * selects AddNoteDialog, and result before dismiss selects SignatureDialog.
     */
    constructor(text: String, onDismiss: () -> Unit, onResult: (Any?) -> Any?, changed: Int) {
        this.text = text
        this.onResult = onResult
        this.onDismiss = onDismiss
        this.changed = changed
        this.classId = 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val comp = composer as ComposerImpl
        if (classId == 0) {
            // SignatureDialog gets the result handler cast to return Unit, which is not checked at
            // runtime.
            ExternalLinks.SignatureDialog(Updater.updateChangedFlags(changed or 1), comp, text, onDismiss, onResult as (Any?) -> Unit)
            return Unit
        } else {
            AccountDetailScreenKt.AddNoteDialog(Updater.updateChangedFlags(changed or 1), comp, text, onDismiss, onResult)
            return Unit
        }
    }
}
