// Bridge: R8 names in foundation's SizeKt (the private FillWholeMaxWidth, width-3ABfNKs); hands on to the real ones.
package r8.androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class SizeKt {
    private SizeKt() {}

    /** The library's private FillWholeMaxWidth is what fillMaxWidth(1f) returns. */
    public static final Modifier FillWholeMaxWidth =
            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1f);

    private static final MethodHandle WIDTH = MH.find("androidx.compose.foundation.layout.SizeKt", "width-3ABfNKs",
            "(Landroidx/compose/ui/Modifier;F)Landroidx/compose/ui/Modifier;");

    /** Real: Modifier.width(Dp) on the empty Modifier, which R8 folded away. */
    public static Modifier width_3ABfNKs(float width) {
        try {
            return (Modifier) WIDTH.invokeExact((Modifier) Modifier.Companion, width);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    public static Modifier fillMaxWidth(Modifier m, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(m, fraction);
    }

    /** The library's private FillWholeMaxSize is what fillMaxSize(1f) returns. */
    public static final Modifier FillWholeMaxSize =
            androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);

    private static final MethodHandle HEIGHT_IN = MH.find("androidx.compose.foundation.layout.SizeKt", "heightIn-VpY3zN4$default",
            "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;");

    /** Real: Modifier.heightIn(min, max) with the $default mask (2: max left unspecified). */
    public static Modifier heightIn_VpY3zN4$default(Modifier m, float min, float max, int mask) {
        try {
            return (Modifier) HEIGHT_IN.invokeExact(m, min, max, mask, (Object) null);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle HEIGHT = MH.find("androidx.compose.foundation.layout.SizeKt", "height-3ABfNKs",
            "(Landroidx/compose/ui/Modifier;F)Landroidx/compose/ui/Modifier;");

    /** Real: Modifier.height(Dp). */
    public static Modifier height_3ABfNKs(Modifier m, float height) {
        try {
            return (Modifier) HEIGHT.invokeExact(m, height);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
