// Bridge: R8 merged StringResources_androidKt.stringResource and material-icons getters/caches into ActionBar; hands on to the real ones.
package r8.androidx.appcompat.app;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionBar {
    private ActionBar() {}

    /** Cache of the R8-inlined Icons.Outlined.KeyboardArrowUp body (its private _keyboardArrowUp field). */
    public static ImageVector _keyboardArrowUp;

    /** stringResource(id) with the changed flags R8 dropped put back as 0. */
    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static ImageVector getExpandMore() {
        return androidx.compose.material.icons.filled.ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
    }

    public static ImageVector getShare() {
        return androidx.compose.material.icons.filled.ShareKt.getShare(Icons.Filled.INSTANCE);
    }

    /** Cache of the R8-inlined Icons.Outlined.Contacts body (its private _contacts field). */
    public static ImageVector _contacts;

    public static ImageVector getPushPin() {
        return androidx.compose.material.icons.outlined.PushPinKt.getPushPin(Icons.Outlined.INSTANCE);
    }

    /** Cache of the R8-inlined Icons.Outlined.SearchOff body (its private _searchOff field). */
    public static ImageVector _searchOff;

    private static final java.lang.invoke.MethodHandle LAZY_COLUMN = r8.MH.find("androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn",
            "(Landroidx/compose/ui/Modifier;Landroidx/compose/foundation/lazy/LazyListState;Landroidx/compose/foundation/layout/PaddingValues;Z"
            + "Landroidx/compose/foundation/layout/Arrangement$Vertical;Landroidx/compose/ui/Alignment$Horizontal;"
            + "Landroidx/compose/foundation/gestures/FlingBehavior;ZLkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;II)V");

    /** Real: foundation LazyDslKt.LazyColumn in its hidden form without the overscroll effect (12 parameters). */
    public static void LazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
            boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        try {
            LAZY_COLUMN.invokeExact(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                    flingBehavior, userScrollEnabled, content, composer, changed, defaults);
        } catch (Throwable t) {
            throw r8.MH.rethrow(t);
        }
    }

    /** Cache of the R8-inlined Icons.AutoMirrored.Outlined.Rule body (its private _rule field). */
    public static ImageVector _rule;
}
