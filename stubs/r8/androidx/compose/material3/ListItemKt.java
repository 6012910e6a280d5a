// Bridge: R8 name ListItemKt.ListItem_HXNGIdc; hands on to material3's compiled ListItem-HXNGIdc (its name is
// not a Java identifier, so reached by a MethodHandle).
package r8.androidx.compose.material3;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class ListItemKt {
    private ListItemKt() {}

    private static final MethodHandle LIST_ITEM = MH.find("androidx.compose.material3.ListItemKt", "ListItem-HXNGIdc",
            "(Lkotlin/jvm/functions/Function2;Landroidx/compose/ui/Modifier;Lkotlin/jvm/functions/Function2;"
            + "Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function2;"
            + "Landroidx/compose/material3/ListItemColors;FFLandroidx/compose/runtime/Composer;II)V");

    /** Real: ListItem(headline, modifier, overline, supporting, leading, trailing, colors, tonal and shadow elevation). */
    public static void ListItem_HXNGIdc(Object headlineContent, Modifier modifier, Object overlineContent,
            Object supportingContent, Object leadingContent, Object trailingContent, ListItemColors colors,
            float tonalElevation, float shadowElevation, Composer composer, int changed, int defaults) {
        try {
            LIST_ITEM.invokeExact((Function2) headlineContent, modifier, (Function2) overlineContent,
                    (Function2) supportingContent, (Function2) leadingContent, (Function2) trailingContent, colors,
                    tonalElevation, shadowElevation, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
