/*
 * Reduces a biometric prompt outcome to one Boolean: an error reports false and success reports
 * true. A rejected attempt calls the unoverridden onAuthenticationFailed, so it never reaches
 * onResult.
 */
package app.talrafen.ui.finance

import androidx.biometric.BiometricPrompt

class BalanceUnlockPromptCallback(
    private val onResult: (Boolean) -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val p = false
        onResult.invoke(p)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val p = true
        onResult.invoke(p)
    }
}
