// Bridge: R8 merged compose-ui's ViewCompatShims.Api30Impl into core's WindowCompat; its
// setImportantForContentCapture with the "yes" mode folded in, for the content-capture branch (6) of
// androidx/room/RoomDatabaseCloseBarrierFunction.
package r8.androidx.core.view

import android.view.View
import androidx.compose.ui.platform.coreshims.ViewCompatShims

object WindowCompat {
    object Api30Impl {
        fun setImportantForContentCapture(view: View) {
            ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
        }
    }
}
