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
}
