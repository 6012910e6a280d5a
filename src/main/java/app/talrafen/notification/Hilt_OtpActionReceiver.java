/*
 * Fills OtpActionReceiver's repository, settings repository, notification dismisser and
 * application scope from the singleton component's providers the first time a broadcast reaches
 * this instance. A volatile flag checked twice around a private lock keeps this to one injection
 * even when broadcasts overlap.
 */
package app.talrafen.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;

import app.talrafen.data.prefs.SettingsRepository;
import app.talrafen.data.repository.MessageRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hilt base of OtpActionReceiver: the first broadcast fills its fields from the application's
 * component. The receiver's onReceive calls this one first.
 */
public abstract class Hilt_OtpActionReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Once injected, every later broadcast skips the synchronized block.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                // Repeated inside the lock, because another broadcast may have finished injecting
                // while this one waited.
                if (!this.injected) {
                    // The object Room.generatedComponent gives for the context is used as the
                    // injector and then as the concrete component.
                    OtpActionReceiver_GeneratedInjector injector = (OtpActionReceiver_GeneratedInjector) Room.generatedComponent(context);
                    SingletonCImpl singletonCImpl = (SingletonCImpl) injector;
                    OtpActionReceiver receiver = (OtpActionReceiver) this;
                    receiver.repository = (MessageRepository) singletonCImpl.provideMessageRepositoryProvider.get();
                    receiver.settingsRepository = (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get();
                    receiver.notificationDismisser = (NotificationDismisser) singletonCImpl.notificationDismisserProvider.get();
                    receiver.appScope = (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get();
                    // Written last, after every field, so a reader that sees true never finds an
                    // unset lateinit field.
                    this.injected = true;
                }
            }
        }
    }
}
