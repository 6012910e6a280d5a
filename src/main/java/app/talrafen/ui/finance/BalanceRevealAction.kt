/*
 * Wraps source as a no-argument function whose behaviour depends on classId: 0 opens the security
 * settings screen and then runs source; any other value shows a short toast naming the SIM that
 * source returns.
 */
package app.talrafen.ui.finance

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import app.talrafen.ui.components.SimUiState

class BalanceRevealAction(
    private val source: () -> Any?,
    private val context: Context,
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // A failed launch, such as no activity handling the intent, is swallowed so source
                // still runs.
                runCatching {
                    context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
                source()
                return Unit
            }
            else -> {
                // A non-null result that is not a SimUiState makes this cast throw.
                val it = source() as SimUiState?
                if (it != null) Toast.makeText(context, "SIM ${it.slot}${it.nameSuffix}", Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
