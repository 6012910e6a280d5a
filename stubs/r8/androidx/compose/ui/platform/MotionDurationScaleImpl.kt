// Bridge: compose-ui's file-private MotionDurationScaleImpl, seen as the MotionDurationScale it is, with
// its scaleFactor setter, for the animation-scale branch (3) of androidx/paging/ChannelFlowCollector.
package r8.androidx.compose.ui.platform

import androidx.compose.ui.MotionDurationScale

typealias MotionDurationScaleImpl = MotionDurationScale

fun MotionDurationScaleImpl.setScaleFactor(scaleFactor: Float) {
    Class.forName("androidx.compose.ui.platform.MotionDurationScaleImpl")
        .getDeclaredMethod("setScaleFactor", Float::class.javaPrimitiveType).apply { isAccessible = true }
        .invoke(this, scaleFactor)
}
