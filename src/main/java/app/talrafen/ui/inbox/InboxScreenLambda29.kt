package app.talrafen.ui.inbox

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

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
        val permissions = listOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS) + if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
        (launcher as ManagedActivityResultLauncher<Array<String>, *>).launch(permissions.toTypedArray())
    }
}
