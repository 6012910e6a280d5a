// Bridge: R8 names of material3 AppBarKt."TopAppBar-GHTll3U" and "LargeTopAppBar-oKE7A98"; hands on to the real compiled methods.
package r8.androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import r8.MH;

public final class AppBarKt {
    private AppBarKt() {}

    private static final MethodHandle TOP_APP_BAR = MH.find("androidx.compose.material3.AppBarKt", "TopAppBar-GHTll3U",
            "(Lkotlin/jvm/functions/Function2;Landroidx/compose/ui/Modifier;Lkotlin/jvm/functions/Function2;"
            + "Lkotlin/jvm/functions/Function3;FLandroidx/compose/foundation/layout/WindowInsets;"
            + "Landroidx/compose/material3/TopAppBarColors;Landroidx/compose/material3/TopAppBarScrollBehavior;"
            + "Landroidx/compose/runtime/Composer;II)V");

    /** Real: TopAppBar(title, modifier, navigationIcon, actions, expandedHeight Dp, windowInsets, colors, scrollBehavior). */
    public static void TopAppBar_GHTll3U(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior,
            Composer composer, int changed, int defaults) {
        try {
            TOP_APP_BAR.invokeExact(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
                    scrollBehavior, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle LARGE_TOP_APP_BAR = MH.find("androidx.compose.material3.AppBarKt", "LargeTopAppBar-oKE7A98",
            "(Lkotlin/jvm/functions/Function2;Landroidx/compose/ui/Modifier;Lkotlin/jvm/functions/Function2;"
            + "Lkotlin/jvm/functions/Function3;FFLandroidx/compose/foundation/layout/WindowInsets;"
            + "Landroidx/compose/material3/TopAppBarColors;Landroidx/compose/material3/TopAppBarScrollBehavior;"
            + "Landroidx/compose/runtime/Composer;II)V");

    /**
     * Real: LargeTopAppBar(title, modifier, navigationIcon, actions, collapsedHeight Dp, expandedHeight Dp, windowInsets,
     * colors, scrollBehavior). Arguments R8 passes as null, and heights of 0, take their defaults. The title comes as
     * the caller's composable lambda, a Function2 once compiled.
     */
    public static void LargeTopAppBar(Object title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float collapsedHeight, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors,
            TopAppBarScrollBehavior scrollBehavior, Composer composer, int changed) {
        // A collapsedHeight or expandedHeight of 0f sets its defaults bit, so material3's default
        // height replaces it; LargeTopAppBar itself uses an explicit 0 dp as given.
        int defaults = (modifier == null ? 2 : 0) | (navigationIcon == null ? 4 : 0) | (actions == null ? 8 : 0)
                | (collapsedHeight == 0f ? 16 : 0) | (expandedHeight == 0f ? 32 : 0) | (windowInsets == null ? 64 : 0)
                | (colors == null ? 128 : 0) | (scrollBehavior == null ? 256 : 0);
        try {
            LARGE_TOP_APP_BAR.invokeExact((Function2) title, modifier, navigationIcon, actions, collapsedHeight, expandedHeight,
                    windowInsets, colors, scrollBehavior, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
