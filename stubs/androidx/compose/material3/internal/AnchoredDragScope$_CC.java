// Bridge: exact name of an R8 outline no library has (AnchoredDragScope$_CC); does what the compiler emits for SetCompositeKeyHash.
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Exact-name bridge for an R8 outline that exists in no library: jadx named the synthetic "$-CC" holder
 * "AnchoredDragScope$_CC". Body = what the compiler emits after "if (inserting || rememberedValue() != hash)":
 * updateRememberedValue(hash); apply(hash, SetCompositeKeyHash).
 */
public final class AnchoredDragScope$_CC {
    private AnchoredDragScope$_CC() {}

    public static void m(int remembered, Composer composer, int applied, Function2 block) {
        composer.updateRememberedValue(remembered);
        composer.apply(applied, block);
    }

    /** A data-class hashCode step over a packed colour: (hash + the colour's hash) * factor (SemanticAmountColors). */
    public static int m(int hash, int factor, long color) {
        return (hash + Long.hashCode(color)) * factor;
    }
}
