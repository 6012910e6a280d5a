/*
 * Bridge, not library code: R8 merged Hilt's BroadcastReceiverComponentManager.generatedComponent
 * into androidx.room.Room. The Hilt bases of the receivers call it to reach the application's
 * component; it hands on to the real one.
 */
package r8.androidx.room;

import android.content.Context;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class Room {
    private Room() {
    }

    /** The component of the application the context belongs to. */
    public static Object generatedComponent(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }
}
