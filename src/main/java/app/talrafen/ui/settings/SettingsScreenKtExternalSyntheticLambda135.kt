/*
 * Opens a link given as a String through ExternalLinks and, only when that call reports failure,
 * shows a fixed snackbar message. Both ids run the same steps.
 */
package app.talrafen.ui.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the context used to open the link, the scope and host that show the snackbar, and the
 * message text.
 */
class `SettingsScreenKt$$ExternalSyntheticLambda135`(
    @JvmField val `f$0`: Context,
    @JvmField val `f$1`: CoroutineScope,
    @JvmField val `f$2`: SnackbarHostState,
    @JvmField val `f$3`: String,
    @JvmField val `$r8$classId`: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val url = o as String
        when (`$r8$classId`) {
            0 -> {
                // Falls back to a snackbar message when the link cannot be opened
                if (!ExternalLinks.open(`f$0`, url)) {
                    // showSnackbar suspends until the message is dismissed, so it runs in a
                    // coroutine launched on the captured scope and invoke returns at once.
                    `f$1`.launch {
                        `f$2`.showSnackbar(`f$3`)
                    }
                }
                return Unit
            }
            else -> {
                // Same steps as id 0.
                if (!ExternalLinks.open(`f$0`, url)) {
                    `f$1`.launch {
                        `f$2`.showSnackbar(`f$3`)
                    }
                }
                return Unit
            }
        }
    }
}
