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
}
