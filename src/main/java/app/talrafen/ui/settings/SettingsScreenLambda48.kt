/*
 * Re-runs one of two composable dialogs with the arguments captured at construction, and ignores
 * the flags passed to invoke.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import app.talrafen.ui.components.OtpBannerKt

class SettingsScreenLambda48 : Function2<Any?, Any?, Any?> {
    val onDismiss: () -> Unit
    val onResult: (Any?) -> Any?
    val changed: Int
    val classId: Int

    /**
     * The order of the two handlers picks the variant: dismiss first calls ScheduleTimePicker, and
     * result first calls ClearOtpDialog.
     */
    constructor(onDismiss: () -> Unit, onResult: (Any?) -> Any?, changed: Int) {
        this.onDismiss = onDismiss
        this.onResult = onResult
        this.changed = changed
        this.classId = 1
    }

    constructor(onResult: (Any?) -> Any?, onDismiss: () -> Unit, changed: Int) {
        this.onResult = onResult
        this.onDismiss = onDismiss
        this.changed = changed
        this.classId = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val comp = composer as ComposerImpl
        if (classId == 0) {
            // The stored flags get their lowest bit set before they are passed on, and the result
            // handler is cast to return Unit without a runtime check.
            ExternalLinks.ClearOtpDialog(Updater.updateChangedFlags(changed or 1), comp, onDismiss, onResult as (Any?) -> Unit)
            return Unit
        } else {
            OtpBannerKt.ScheduleTimePicker(Updater.updateChangedFlags(changed or 1), comp, onDismiss, onResult)
            return Unit
        }
    }
}
