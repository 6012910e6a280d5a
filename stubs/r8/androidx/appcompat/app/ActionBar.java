// Bridge: R8 merged androidx.compose.ui.res.StringResources_androidKt.stringResource into ActionBar; hands on to the real one.
package r8.androidx.appcompat.app;

import androidx.compose.runtime.Composer;

public final class ActionBar {
    private ActionBar() {}

    /** stringResource(id) with the changed flags R8 dropped put back as 0. */
    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
}
