// Bridge: R8 merged compose-ui's ViewCompatShims.Api29Impl (package-private) into core's RemoteInput;
// its getContentCaptureSession, for the content-capture branch (6) of
// androidx/room/RoomDatabaseCloseBarrierFunction.
package r8.androidx.core.app

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object RemoteInput {
    object Api29Impl {
        fun getContentCaptureSession(view: View): ContentCaptureSession? =
            Class.forName("androidx.compose.ui.platform.coreshims.ViewCompatShims\$Api29Impl")
                .getDeclaredMethod("getContentCaptureSession", View::class.java).apply { isAccessible = true }
                .invoke(null, view) as ContentCaptureSession?
    }
}
