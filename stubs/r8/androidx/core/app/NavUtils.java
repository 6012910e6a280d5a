// Bridge: R8 merged androidx.compose.ui.res.StringResources_androidKt into NavUtils; hands on to the real stringResource.
package r8.androidx.core.app;

import androidx.compose.runtime.Composer;

public final class NavUtils {
    private NavUtils() {}

    /** stringResource(id) with the changed flags R8 dropped put back as 0. */
    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs) with the changed flags R8 dropped put back as 0. */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getExpandMore() {
        return androidx.compose.material.icons.filled.ExpandMoreKt.getExpandMore(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The cached Outlined.Refresh vector, built on first use by its composable. */
    public static androidx.compose.ui.graphics.vector.ImageVector _refresh;

    /** Cache of the R8-inlined Icons.Outlined.Image body (its private _image field). */
    public static androidx.compose.ui.graphics.vector.ImageVector _image;

    public static androidx.compose.ui.graphics.vector.ImageVector getAttachFile() {
        return androidx.compose.material.icons.outlined.AttachFileKt.getAttachFile(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
