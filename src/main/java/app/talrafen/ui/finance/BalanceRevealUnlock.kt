package app.talrafen.ui.finance

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricViewModel
import androidx.compose.runtime.MutableState
import androidx.core.app.NavUtils
import androidx.core.app.Person
import androidx.core.os.ExecutorCompat
import androidx.core.view.MenuHostHelper
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentActivity
import androidx.navigation.internal.NavContext

import app.talrafen.MainActivity
import app.talrafen.R

import coil.request.RequestService

import java.util.concurrent.Executor

import okhttp3.Request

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
        var authBlocker = MenuHostHelper(NavContext(context, 1)).canAuthenticate(33023)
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
        // Unwraps until it reaches a MainActivity or a context that is not a wrapper. In the
        // second case the cast below gives null.
        while (current !is MainActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        val activity = current as? MainActivity
        if (activity == null) {
            onError()
            return
        }
        val callback = BalanceUnlockPromptCallback(onResult)
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!NavUtils.isSupportedCombination(33023)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
            )
        }
        // The two checks require negative text exactly when device credential is not allowed. No
        // text is set here, so the authenticator combination must allow device credential.
        val deviceCredentialAllowed = NavUtils.isDeviceCredentialAllowed(33023)
        // No negative button text is set
        if (TextUtils.isEmpty(null) && !deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty(null) && deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }
        val promptInfo = RequestService(title, 2, subtitle)
        // On API 28 and up the activity's main executor is used. Below that, a Handler on the
        // activity's main looper delivers the callbacks.
        val mainExecutor: Executor? = if (Build.VERSION.SDK_INT >= 28) {
            Person.Api28Impl.getMainExecutor(activity)
        } else {
            ExecutorCompat.HandlerExecutor(0, Handler(activity.mainLooper))
        }
        if (mainExecutor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        val hostCallbacks = activity.mFragments.state as FragmentActivity.HostCallbacks
        val provider = Request.Builder(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        val modelClass = BiometricViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the default ViewModelProvider key for the class, so repeated calls on this activity
        // reuse one BiometricViewModel instead of creating another.
        val model = provider.`getViewModel$lifecycle_viewmodel_release`(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass
        ) as BiometricViewModel
        model.mClientExecutor = mainExecutor
        model.mClientCallback = callback
        val fragmentManager = hostCallbacks.mFragmentManager
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        // Once state is saved, no fragment is added. The attempt ends with a log entry and no
        // callback.
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Reuses an existing fragment found by tag, so repeated taps don't stack fragments. A new
        // one is committed and executed immediately, so it is attached before its activity is read
        // below.
        var fragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
        if (fragment == null) {
            fragment = BiometricFragment()
            val record = BackStackRecord(fragmentManager)
            record.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1)
            record.commitInternal(true)
            fragmentManager.execPendingActions(true)
            fragmentManager.forcePostponedTransactions()
        }
        val clientActivity = fragment.activity
        if (clientActivity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }
        val viewModel = fragment.mViewModel
        viewModel.mPromptInfo = promptInfo
        viewModel.mCryptoObject = null
        // When the fragment manages the credential button, its text is the device-credential
        // password label. Otherwise any earlier override is cleared.
        if (fragment.isManagingDeviceCredentialButton()) {
            fragment.mViewModel.mNegativeButtonTextOverride =
                fragment.getString(R.string.confirm_device_credential_password)
        } else {
            fragment.mViewModel.mNegativeButtonTextOverride = null
        }
        // 255 = BIOMETRIC_WEAK
        if (fragment.isManagingDeviceCredentialButton() &&
            MenuHostHelper(NavContext(clientActivity, 1)).canAuthenticate(255) != 0
        ) {
            fragment.mViewModel.mIsAwaitingResult = true
            fragment.launchConfirmCredentialActivity()
            return
        }
        // While the fragment is delaying its prompt, a runnable that ends the delay is posted for
        // 600 ms later, and nothing is shown now.
        if (fragment.mViewModel.mIsDelayingPrompt) {
            fragment.mHandler.postDelayed(BiometricFragment.StopDelayingPromptRunnable(fragment), 600L)
            return
        }
        fragment.showPromptForAuthentication()
    }
}
