package app.talrafen.notification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Puts a one-time code on the clipboard, off the caller's thread in [scope]. */
object OtpClipboard {
    fun copy(context: Context, otp: String, scope: CoroutineScope) {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        scope.launch { clipboard.setPrimaryClip(ClipData.newPlainText("OTP", otp)) }
    }
}
