/*
 * Bridge, not library code: R8 merged app and library members into a class it named
 * coil.util._Bitmaps, which no real library has. Each member hands on to the real one.
 */
package coil.util;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class _Bitmaps {
    private _Bitmaps() {
    }

    /**
     * DataStore's edit of stored preferences (androidx.datastore.preferences.core.PreferencesKt);
     * the transform is a suspend (MutablePreferences) -> Unit.
     */
    @SuppressWarnings("unchecked")
    public static Object edit(DataStore<Preferences> dataStore, Object transform, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dataStore, (Function2<? super MutablePreferences, ? super Continuation<? super Unit>, ?>) transform, continuation);
    }

    /**
     * navigation-compose's NavHost(navController, startDestination, modifier, contentAlignment, route,
     * enter/exit/popEnter/popExit transitions, sizeTransform, builder). R8 dropped the defaults mask: the
     * arguments passed as null (alignment, route, the transitions) take their defaults.
     */
    public static void NavHost(NavHostController navController, String startDestination, Modifier modifier,
            Alignment contentAlignment, String route, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform,
            Function1 builder, Composer composer, int changed, int changed1) {
        int defaults = (contentAlignment == null ? 1 << 3 : 0) | (route == null ? 1 << 4 : 0)
                | (enterTransition == null ? 1 << 5 : 0) | (exitTransition == null ? 1 << 6 : 0)
                | (popEnterTransition == null ? 1 << 7 : 0) | (popExitTransition == null ? 1 << 8 : 0)
                | (sizeTransform == null ? 1 << 9 : 0);
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, composer, changed,
                changed1, defaults);
    }

    /** The inbox top bar's search and settings buttons ({@code app.talrafen.ui.inbox.SearchSettingsButtons}). */
    public static void SearchSettingsActions(kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function0 onSettings,
            androidx.compose.runtime.Composer composer, int changed) {
        app.talrafen.ui.inbox.InboxScreensKt.SearchSettingsButtons(onSearch, onSettings, composer, changed);
    }

    /** accompanist-permissions' internal PermissionsLifecycleCheckerEffect / PermissionLifecycleCheckerEffect; no argument defaulted. */
    public static void PermissionsLifecycleCheckerEffect(java.util.List permissions, androidx.lifecycle.Lifecycle.Event event,
            Composer composer, int changed) {
        com.google.accompanist.permissions.PermissionsUtilKt.PermissionsLifecycleCheckerEffect(permissions, event, composer, changed, 0);
    }

    public static void PermissionLifecycleCheckerEffect(com.google.accompanist.permissions.MutablePermissionState permission,
            androidx.lifecycle.Lifecycle.Event event, Composer composer, int changed) {
        com.google.accompanist.permissions.PermissionsUtilKt.PermissionLifecycleCheckerEffect(permission, event, composer, changed, 0);
    }
}
