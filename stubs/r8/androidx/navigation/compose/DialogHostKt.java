// Bridge: navigation-compose's DialogHostKt file facade, for composer-level callers; hands on to the real DialogHost.
package r8.androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.compose.DialogNavigator;

public final class DialogHostKt {
    private DialogHostKt() {}

    /** Real: DialogHost(dialogNavigator) as compiled code calls it, with the caller's composer and flags. */
    public static void DialogHost(DialogNavigator dialogNavigator, Composer composer, int changed) {
        androidx.navigation.compose.DialogHostKt.DialogHost(dialogNavigator, composer, changed);
    }
}
