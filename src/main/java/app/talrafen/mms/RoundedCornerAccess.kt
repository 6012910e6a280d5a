/*
 * Reads the top-left and top-right rounded corners from window insets. Both need API 31 (S) and
 * return null when the display reports no such corner.
 */
package app.talrafen.mms

import android.os.Build
import android.view.RoundedCorner
import android.view.WindowInsets
import androidx.annotation.RequiresApi

internal object RoundedCornerAccess {
    @RequiresApi(Build.VERSION_CODES.S)
    fun getTopLeftRoundedCorner(insets: WindowInsets): RoundedCorner? =
        insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)

    @RequiresApi(Build.VERSION_CODES.S)
    fun getTopRightRoundedCorner(insets: WindowInsets): RoundedCorner? =
        insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
}
