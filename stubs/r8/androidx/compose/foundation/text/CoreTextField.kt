// Bridge: CoreTextField's file-private startInputSession / endInputSession, which a merged body in
// the app calls (ui/inbox/InboxUndoCollector, id 2); hands on to their access$ methods.
package r8.androidx.compose.foundation.text

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import r8.MH

private const val OWNER = "androidx.compose.foundation.text.CoreTextFieldKt"
private val START = MH.find(OWNER, "access\$startInputSession",
    "(Landroidx/compose/ui/text/input/TextInputService;Landroidx/compose/foundation/text/LegacyTextFieldState;" +
        "Landroidx/compose/ui/text/input/TextFieldValue;Landroidx/compose/ui/text/input/ImeOptions;" +
        "Landroidx/compose/ui/text/input/OffsetMapping;)V")
private val END = MH.find(OWNER, "access\$endInputSession", "(Landroidx/compose/foundation/text/LegacyTextFieldState;)V")

internal fun startInputSession(
    textInputService: TextInputService,
    state: LegacyTextFieldState,
    value: TextFieldValue,
    imeOptions: ImeOptions,
    offsetMapping: OffsetMapping,
) {
    START.invokeWithArguments(textInputService, state, value, imeOptions, offsetMapping)
}

internal fun endInputSession(state: LegacyTextFieldState) {
    END.invokeWithArguments(state)
}
