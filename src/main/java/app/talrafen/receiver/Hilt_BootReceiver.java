/*
 * Fills BootReceiver's two scheduler fields once by double-checked locking: after the first
 * broadcast, the unlocked read of the flag skips the lock. BootReceiver's onReceive calls this
 * before it uses either field.
 */
package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;
import app.talrafen.work.MessageScheduler;
import app.talrafen.work.ReminderAlarmScheduler;

/** Hilt's base for BootReceiver: injects both schedulers on the first broadcast. */
public abstract class Hilt_BootReceiver extends BroadcastReceiver {
    /** Volatile so the unlocked first check sees true once another thread has finished injecting. */
    public volatile boolean injected = false;
    /**
     * Guards only the injection step; threads that arrive after injection never take it.
     */
    private final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                // Recheck under the lock: a thread that waited here finds true and does not inject
                // a second time.
                if (!this.injected) {
                    BootReceiver_GeneratedInjector injector = (BootReceiver_GeneratedInjector) Room.generatedComponent(context);
                    SingletonCImpl singletonCImpl = (SingletonCImpl) injector;
                    ((BootReceiver) this).messageScheduler = (MessageScheduler) singletonCImpl.messageSchedulerProvider.get();
                    ((BootReceiver) this).reminderAlarmScheduler = (ReminderAlarmScheduler) singletonCImpl.reminderAlarmSchedulerProvider.get();
                    // Set last, after both fields, so a thread passing the unlocked check never
                    // meets an unset scheduler.
                    this.injected = true;
                }
            }
        }
    }
}
