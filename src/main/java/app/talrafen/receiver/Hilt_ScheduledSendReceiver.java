/*
 * Fills ScheduledSendReceiver's messageScheduler once by double-checked locking on a volatile
 * flag, so broadcasts after the first skip the lock.
 */
package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;
import app.talrafen.work.MessageScheduler;

/**
 * Injects ScheduledSendReceiver's messageScheduler on its first broadcast. onReceive only injects;
 * the subclass handles the intent after calling it.
 */
public abstract class Hilt_ScheduledSendReceiver extends BroadcastReceiver {
    /**
     * Volatile, so the unlocked first check sees true once injection has finished on another
     * thread.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            // Only the first thread in injects; a thread that waited on the lock sees the flag set
            // at the recheck and does nothing.
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ScheduledSendReceiver_GeneratedInjector scheduledSendReceiver_GeneratedInjector = (ScheduledSendReceiver_GeneratedInjector) Room.generatedComponent(context);
                    SingletonCImpl daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl = (SingletonCImpl) scheduledSendReceiver_GeneratedInjector;
                    ((ScheduledSendReceiver) this).messageScheduler = (MessageScheduler) daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl.messageSchedulerProvider.get();
                    // Written after the field, so seeing true means messageScheduler is already
                    // set.
                    this.injected = true;
                }
            }
        }
    }
}
