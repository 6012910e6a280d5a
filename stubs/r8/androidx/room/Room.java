/*
 * Bridge, not library code: R8 merged Hilt's BroadcastReceiverComponentManager.generatedComponent
 * into androidx.room.Room. The Hilt bases of the receivers call it to reach the application's
 * component; it hands on to the real one.
 */
package r8.androidx.room;

import android.content.Context;

import androidx.navigation.NavHostController;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class Room {
    private Room() {
    }

    /** The component of the application the context belongs to. */
    public static Object generatedComponent(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }

    /** navigation-compose's private createNavController(context) (NavHostController.android.kt), which R8 merged here. */
    public static NavHostController createNavController$NavHostControllerKt__NavHostController_androidKt(Context context) {
        try {
            java.lang.reflect.Method create = Class.forName("androidx.navigation.compose.NavHostControllerKt__NavHostController_androidKt")
                    .getDeclaredMethod("createNavController$NavHostControllerKt__NavHostController_androidKt", Context.class);
            create.setAccessible(true);
            return (NavHostController) create.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("createNavController", e);
        }
    }

    /** lifecycle-runtime-compose's private LifecycleResumeEffectImpl (LifecycleEffect.kt), which R8 merged here. */
    public static void LifecycleResumeEffectImpl(androidx.lifecycle.LifecycleOwner owner,
            androidx.lifecycle.compose.LifecycleResumePauseEffectScope scope, kotlin.jvm.functions.Function1 effects,
            androidx.compose.runtime.Composer composer, int changed) {
        try {
            java.lang.reflect.Method impl = Class.forName("androidx.lifecycle.compose.LifecycleEffectKt").getDeclaredMethod(
                    "LifecycleResumeEffectImpl", androidx.lifecycle.LifecycleOwner.class,
                    androidx.lifecycle.compose.LifecycleResumePauseEffectScope.class, kotlin.jvm.functions.Function1.class,
                    androidx.compose.runtime.Composer.class, int.class);
            impl.setAccessible(true);
            impl.invoke(null, owner, scope, effects, composer, changed);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw r8.MH.rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("LifecycleResumeEffectImpl", e);
        }
    }

    /** lifecycle-runtime-compose's LifecycleResumeEffect(lifecycleOwner, effects) (the form without keys), which R8 merged here; no argument defaulted. */
    public static void LifecycleResumeEffect(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1 effects,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleResumeEffect(owner, effects, composer, changed, 0);
    }

    /** The app's pill ordering (ui/inbox/InboxScreens.kt), which R8 merged here. */
    public static java.util.List orderedPills(java.util.List order, java.util.List all) {
        return app.talrafen.ui.inbox.InboxScreensKt.orderedPills(order, all);
    }
}
