// Bridge: R8 merged material-icons getters and a cache into kotlin.math.MathKt; hands on to the real icons.
package r8.kotlin.math;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MathKt {
    private MathKt() {}

    /** Cache of the R8-inlined Icons.Outlined.Password body (its private _password field). */
    public static ImageVector _password;

    public static ImageVector getClose() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector getCheckCircle() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }

    /** Int.sp (TextUnitKt.getSp), the packed TextUnit as Java sees it. */
    public static long getSp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** Double.sp (TextUnitKt.getSp), the packed TextUnit as Java sees it. */
    public static long getSp(double value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static ImageVector getArchive() {
        return androidx.compose.material.icons.filled.ArchiveKt.getArchive(Icons.Filled.INSTANCE);
    }

    /** Compose runtime's traceForGroup (ComposeStackTraceBuilderKt), which R8 also merged here. */
    public static java.util.List<androidx.compose.runtime.tooling.ComposeStackTraceFrame> traceForGroup(
            androidx.compose.runtime.SlotReader reader, int group, Object dataOffset) {
        return androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt.traceForGroup(reader, group, dataOffset);
    }

    /** Caches of the R8-inlined Icons.Filled.PushPin and Icons.AutoMirrored.Outlined.Send bodies. */
    public static ImageVector _pushPin;
    public static ImageVector _send;

    public static ImageVector getExpandLess() {
        return androidx.compose.material.icons.filled.ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE);
    }

    public static ImageVector getContentCopy() {
        return androidx.compose.material.icons.filled.ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE);
    }

    /** The cached Outlined.Recycling vector, built on first use by its composable. */
    public static ImageVector _recycling;

    /** The cached Outlined.NotificationsNone vector, built on first use by the alerts' empty state. */
    public static ImageVector _notificationsNone;
}
