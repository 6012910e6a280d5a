package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;
import app.talrafen.data.db.ReminderDao;
import app.talrafen.notification.ReminderNotifier;

/** Hilt's base for ReminderAlarmReceiver: injects the reminder DAO and the notifier on the first alarm. */
public abstract class Hilt_ReminderAlarmReceiver extends BroadcastReceiver {
    /** Volatile so the unlocked first check sees true once another thread has finished injecting. */
    public volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ReminderAlarmReceiver_GeneratedInjector injector = (ReminderAlarmReceiver_GeneratedInjector) Room.generatedComponent(context);
                    SingletonCImpl singletonCImpl = (SingletonCImpl) injector;
                    ((ReminderAlarmReceiver) this).reminderDao = (ReminderDao) singletonCImpl.provideDatabaseProvider.get().reminderDao();
                    ((ReminderAlarmReceiver) this).notifier = (ReminderNotifier) singletonCImpl.reminderNotifierProvider.get();
                    this.injected = true;
                }
            }
        }
    }
}
