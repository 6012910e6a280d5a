// Bridge: R8 name of foundation's RoundedCornerShapeKt."RoundedCornerShape-0680j_4" (corner size in dp); hands on to the real compiled method.
package r8.androidx.compose.foundation.shape;

import androidx.compose.foundation.shape.RoundedCornerShape;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {}

    private static final MethodHandle SHAPE = MH.find("androidx.compose.foundation.shape.RoundedCornerShapeKt",
            "RoundedCornerShape-0680j_4", "(F)Landroidx/compose/foundation/shape/RoundedCornerShape;");

    public static RoundedCornerShape RoundedCornerShape_0680j_4(float size) {
        try {
            return (RoundedCornerShape) SHAPE.invokeExact(size);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
