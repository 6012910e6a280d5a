/*
 * Runs one of two parameterless actions selected by id, casting the four captured values
 * differently in each. Id 0 validates a blocked keyword from inputState and writes the outcome to
 * errorState. On success it passes the trimmed keyword to onAdd and clears the input. Any other id
 * hands its values to WorkForegroundUpdater.setForegroundAsync.
 */
package app.talrafen.ui.settings

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.work.ForegroundInfo
import androidx.work.impl.utils.WorkForegroundUpdater

import app.talrafen.data.prefs.BlockedKeywords

import java.util.UUID

class SettingsScreenKtExternalSyntheticLambda74(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val id: Int,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val currentEntries = f0 as List<*>
                val onAdd = f1 as Function1<Any?, Any?>
                val inputState = f2 as MutableState<Any?>
                val errorState = f3 as MutableState<Any?>
                val value = inputState.value as String
                // toSet drops exact repeats, so the limit counts distinct entries.
                val set = currentEntries.toSet()
                // Validate the trimmed keyword against the existing entries
                val trimmed = value.trim()
                var error: BlockedKeywords.ValidationError? = null
                // Checks run in order and the first failure wins. " a " trims to "a" and gives
                // TOO_SHORT even when the list is full. "Promo" against an existing "promo" gives
                // DUPLICATE. A new keyword with 100 distinct entries present gives LIMIT_REACHED.
                if (trimmed.length < 2) {
                    error = BlockedKeywords.ValidationError.TOO_SHORT
                } else if (set.any { (it as String).equals(trimmed, ignoreCase = true) }) {
                    error = BlockedKeywords.ValidationError.DUPLICATE
                } else if (set.size >= 100) {
                    error = BlockedKeywords.ValidationError.LIMIT_REACHED
                }
                // Written on every run, so a successful add clears an earlier error.
                errorState.value = error
                if (error == null) {
                    onAdd.invoke((inputState.value as String).trim())
                    inputState.value = ""
                }
                return Unit
            }
            else -> {
                // WorkManager's own WorkForegroundUpdater.setForegroundAsync body, which R8 merged
                // here; the real method does the same move to the foreground and notify.
                (f0 as WorkForegroundUpdater).setForegroundAsync(f3 as Context, f1 as UUID, f2 as ForegroundInfo)
                return null
            }
        }
    }
}
