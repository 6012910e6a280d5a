package app.talrafen.ui.finance

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import app.talrafen.ui.components.compose

/** The account screen's dialogs as compiled callers reach them (changed flags and composer first). */
object AccountDetailScreenKt {
    /** The month headers' format ("March 2026"). */
    val MONTH_HEADER: java.time.format.DateTimeFormatter get() = MONTH_FORMAT

    /** Edits a transaction's note, starting from [text]; Save hands the text to [onResult]. */
    @JvmStatic
    fun AddNoteDialog(changed: Int, composer: Composer, text: String, onDismiss: () -> Unit, onResult: (Any?) -> Any?) =
        composer.compose {
            val note = remember { mutableStateOf(text) }
            val labels = ComposableSingletons.AccountDetailScreenKt
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = { onResult(note.value) }, content = labels.lambda_4) },
                dismissButton = { TextButton(onClick = onDismiss, content = labels.lambda_5) },
                title = labels.lambda_6,
                text = { OutlinedTextField(note.value, { note.value = it }, label = labels.lambda_7) },
            )
        }
}
