/*
 * Checks whether this app holds the default SMS role and reports the answer. classId 0 runs when
 * an activity result comes back, and any other classId runs as a lifecycle resume effect. Both
 * branches do the same work. state.onRoleChecked runs first on the calling thread, and the
 * transition it returns is then passed to model.onSmsRoleChecked in a coroutine on the model's IO
 * dispatcher.
 */
package app.talrafen.ui.inbox

import android.app.role.RoleManager
import android.content.Context
import android.os.Build
import android.provider.Telephony
import androidx.activity.result.ActivityResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InboxScreenKtExternalSyntheticLambda53(
    val context: Context,
    val model: InboxViewModel,
    val state: DefaultSmsBannerState,
    val classId: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? = when (classId) {
        0 -> {
            p0 as ActivityResult
            // Whether this app currently holds the default SMS role.
            val isDefault = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and above a missing RoleManager, or an SMS role that is not available,
                // counts as not default.
                val rm = context.getSystemService(RoleManager::class.java)
                rm != null && rm.isRoleAvailable(RoleManager.ROLE_SMS) && rm.isRoleHeld(RoleManager.ROLE_SMS)
            } else {
                // Below Q the app is default only when the system's default SMS package equals
                // this package name, so a null default gives false.
                context.packageName == Telephony.Sms.getDefaultSmsPackage(context)
            }
            val transition = state.onRoleChecked(isDefault)
            // The coroutine runs in viewModelScope, so it can finish after this callback returns
            // and is cancelled when the view model is cleared.
            model.viewModelScope.launch(model.ioDispatcher) {
                model.onSmsRoleChecked(isDefault, transition)
            }
            kotlin.Unit
        }

        else -> {
            val scope = p0 as LifecycleResumePauseEffectScope
            val isDefault = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val rm = context.getSystemService(RoleManager::class.java)
                rm != null && rm.isRoleAvailable(RoleManager.ROLE_SMS) && rm.isRoleHeld(RoleManager.ROLE_SMS)
            } else {
                context.packageName == Telephony.Sms.getDefaultSmsPackage(context)
            }
            val transition = state.onRoleChecked(isDefault)
            model.viewModelScope.launch(model.ioDispatcher) {
                model.onSmsRoleChecked(isDefault, transition)
            }
            // A resume effect must return the pause-or-dispose result. The empty block means
            // nothing runs on pause or disposal.
            scope.onPauseOrDispose { }
        }
    }
}
