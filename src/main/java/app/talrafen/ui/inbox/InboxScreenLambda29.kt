package app.talrafen.ui.inbox

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import app.talrafen.ui.onboarding.onboardingPermissions

/**
 * The launch actions of the default-SMS banner (kind 0: ask for the default SMS role through
 * [launcher]) and of onboarding's permissions page (kind 1: ask for the SMS and contacts
 * permissions, and from Android 13 the notification one).
 */
@Suppress("UNCHECKED_CAST")
class InboxScreenLambda29(private val launcher: ManagedActivityResultLauncher<*, *>, private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            DefaultSmsRoleAction(launcher as ManagedActivityResultLauncher<Intent, *>, context)()
            return
        }
        (launcher as ManagedActivityResultLauncher<Array<String>, *>).launch(onboardingPermissions().toTypedArray())
    }
}
