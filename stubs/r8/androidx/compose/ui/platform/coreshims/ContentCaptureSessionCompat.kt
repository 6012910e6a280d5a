// Bridge: ContentCaptureSessionCompat's private constructor, through its public factory, for the
// content-capture branch (6) of androidx/room/RoomDatabaseCloseBarrierFunction.
package r8.androidx.compose.ui.platform.coreshims

import android.view.View
import android.view.contentcapture.ContentCaptureSession

@Suppress("FunctionName")
fun ContentCaptureSessionCompat(session: ContentCaptureSession, view: View): androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat =
    androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
