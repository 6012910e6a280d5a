/*
 * Builds the system request that asks the user to make this app the default SMS handler and starts
 * it through the given activity-result launcher, so the caller's result callback sees the user's
 * answer.
 */
package app.talrafen.ui.inbox

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher

internal class DefaultSmsRoleAction(
    private val roleLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= 29) {
            // requireNotNull throws IllegalArgumentException if the RoleManager service is
            // missing, so no intent is launched.
            val roleManager = requireNotNull(context.getSystemService(RoleManager::class.java))
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            // Before Android 10 the default SMS app is changed through the Telephony intent.
            intent = Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT")
                .putExtra("package", context.packageName)
        }
        roleLauncher.launch(intent)
    }
}
