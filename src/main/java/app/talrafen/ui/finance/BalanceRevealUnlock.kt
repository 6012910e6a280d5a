package app.talrafen.ui.finance

import android.content.Context
import android.content.ContextWrapper

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Gates the balance reveal. If already unlocked it calls onUnlocked and stops. Otherwise it maps
 * the device's authentication status to an UnlockDecision, then either shows the prompt or
 * publishes that decision through state.
 */
class BalanceRevealUnlock(
    private val alreadyUnlocked: Boolean,
    private val onUnlocked: () -> Unit,
    private val context: Context,
    private val title: String,
    private val subtitle: String,
    private val state: MutableState<UnlockDecision?>,
    private val onResult: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (alreadyUnlocked) {
            onUnlocked()
            return
        }
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        var authBlocker = BiometricManager.from(context).canAuthenticate(33023)
        // Only PROMPT starts authentication. Any other status code, including ones not listed,
        // becomes UNAVAILABLE.
        val decision = when (authBlocker) {
            // status unknown or success
            -1, 0 -> UnlockDecision.PROMPT
            // nothing enrolled
            11 -> UnlockDecision.NO_DEVICE_LOCK
            else -> UnlockDecision.UNAVAILABLE
        }
        when (decision) {
            // A prompt that ends with false is ignored, so state keeps its previous value. Only a
            // missing host activity sets UNAVAILABLE.
            UnlockDecision.PROMPT -> promptForUnlock(
                context = context, title = title, subtitle = subtitle,
                onResult = { unlocked -> if (unlocked) onResult() },
                onError = { state.value = UnlockDecision.UNAVAILABLE },
            )
            else -> state.value = decision
        }
    }

    private fun promptForUnlock(
        context: Context,
        title: String,
        subtitle: String,
        onResult: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // Find the hosting activity behind any context wrappers
        var current: Context = context
        // Unwraps until it reaches a FragmentActivity (MainActivity is one; BiometricPrompt needs
        // one) or a context that is not a wrapper. In the second case the cast below gives null.
        while (current !is FragmentActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        val activity = current as? FragmentActivity
        if (activity == null) {
            onError()
            return
        }
        val callback = BalanceUnlockPromptCallback(onResult)
        // BiometricPrompt.authenticate checks the title and the authenticator combination, and
        // runs the callback on the activity's main executor.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(33023)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo)
    }
}
