// Bridge: R8 merged PaddingKt and SpacerKt into "OffsetKt"; hands on to the real padding and Spacer.
package r8.androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class OffsetKt {
    private OffsetKt() {}

    private static final MethodHandle PADDING_HV = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-VpY3zN4", "(Landroidx/compose/ui/Modifier;FF)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-VpY3zN4"(Modifier, horizontal Dp, vertical Dp). */
    public static Modifier padding_VpY3zN4(Modifier m, float horizontal, float vertical) {
        try {
            return (Modifier) PADDING_HV.invokeExact(m, horizontal, vertical);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: SpacerKt.Spacer(Modifier, Composer, int); R8 swapped the first two and dropped $changed (0 = "unknown", always safe). */
    public static void Spacer(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    private static final MethodHandle PADDING_ALL = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-3ABfNKs", "(Landroidx/compose/ui/Modifier;F)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-3ABfNKs"(Modifier, all Dp). */
    public static Modifier padding_3ABfNKs(Modifier m, float all) {
        try {
            return (Modifier) PADDING_ALL.invokeExact(m, all);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle PADDING_HV_DEFAULT = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-VpY3zN4$default", "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-VpY3zN4$default"(Modifier, horizontal Dp, vertical Dp, mask, Object); R8 dropped the trailing null. */
    public static Modifier padding_VpY3zN4$default(Modifier m, float horizontal, float vertical, int mask) {
        try {
            return (Modifier) PADDING_HV_DEFAULT.invokeExact(m, horizontal, vertical, mask, (Object) null);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle PADDING_SIDES = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-qDBjuR0", "(Landroidx/compose/ui/Modifier;FFFF)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-qDBjuR0"(Modifier, start, top, end, bottom Dp). */
    public static Modifier padding_qDBjuR0(Modifier m, float start, float top, float end, float bottom) {
        try {
            return (Modifier) PADDING_SIDES.invokeExact(m, start, top, end, bottom);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle PADDING_SIDES_DEFAULT = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-qDBjuR0$default", "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-qDBjuR0$default"(Modifier, start, top, end, bottom Dp, mask, Object); R8 dropped the trailing null. */
    public static Modifier padding_qDBjuR0$default(Modifier m, float start, float top, float end, float bottom, int mask) {
        try {
            return (Modifier) PADDING_SIDES_DEFAULT.invokeExact(m, start, top, end, bottom, mask, (Object) null);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: PaddingKt.padding(Modifier, PaddingValues). */
    public static Modifier padding(Modifier m, androidx.compose.foundation.layout.PaddingValues paddingValues) {
        return androidx.compose.foundation.layout.PaddingKt.padding(m, paddingValues);
    }

    /** Real: PaddingValues(start, top, end, bottom); the sides in the $default mask are 0 dp, as passed. */
    public static androidx.compose.foundation.layout.PaddingValues PaddingValues_a9UjIt4$default(float start, float top,
            float end, float bottom, int mask) {
        return PaddingValuesImplKt.PaddingValuesImpl(start, top, end, bottom);
    }
}
