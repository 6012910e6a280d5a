// Bridge: R8 merged rememberSaveable into SaverKt; hands on to the real one.
package r8.androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class SaverKt {
    private SaverKt() {}

    /** Real: RememberSaveableKt.rememberSaveable(inputs, init, composer, changed) (the auto saver, the composite key). */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
