package app.talrafen.ui.finance

import androidx.biometric.BiometricPrompt
import androidx.compose.ui.unit.DpKt

/**
 * Reports true to onResult only on success and false on any authentication error.
 */
class BalanceUnlockPromptCallback(
    private val onResult: (Boolean) -> Unit
) : DpKt() {
    override fun onAuthenticationError(errString: CharSequence) {
        val p = false
        onResult.invoke(p)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val p = true
        onResult.invoke(p)
    }
}
