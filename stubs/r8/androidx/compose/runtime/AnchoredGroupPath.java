// Bridge: R8 merged Updater."set-impl" into the file-private AnchoredGroupPath; hands on to the real Updater.set.
package r8.androidx.compose.runtime;

import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class AnchoredGroupPath {
    private AnchoredGroupPath() {}

    private static final MethodHandle SET = MH.find("androidx.compose.runtime.Updater", "set-impl",
            "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V");

    public static void set_impl(Composer composer, Object value, Function2 block) {
        try {
            SET.invokeExact(composer, value, block);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
