// Bridge: exact name of an R8 outline no library has (LazyItemScope$_CC); LazyListScope's item and items with their defaults.
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Exact-name bridge for an R8 outline that exists in no library: jadx named the synthetic "$-CC" holder
 * "LazyItemScope$_CC". Its members are LazyListScope's default-argument calls: an item with no content type,
 * and items with no content type (mask 4).
 */
public final class LazyItemScope$_CC {
    private LazyItemScope$_CC() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item$default(LazyListScope scope, Object key, Function3 content) {
        scope.item(key, null, content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items$default(LazyListScope scope, int count, Function1 key, Function4 itemContent, int mask) {
        scope.items(count, key, (Function1) ignored -> null, itemContent);
    }
}
