/*
 * Injects SmsReceiver's repository, telephony writer, router and application scope once, by
 * double-checked locking: the volatile flag lets broadcasts after the first skip the lock, and the
 * recheck inside it stops a second injection.
 */
package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;

import app.talrafen.data.repository.MessageRepositoryImpl;
import app.talrafen.notification.IncomingMessageRouter;
import app.talrafen.sms.TelephonyWriter;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hilt base of SmsReceiver: the first broadcast fills its fields from the application's
 * component. The receiver's onReceive calls this one first.
 */
public abstract class Hilt_SmsReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked check sees true once another thread has set all four fields.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    SmsReceiver_GeneratedInjector injector = (SmsReceiver_GeneratedInjector) Room.generatedComponent(context);
                    // The injector is the singleton component itself, so this cast reaches its
                    // providers.
                    SingletonCImpl singletonCImpl = (SingletonCImpl) injector;
                    SmsReceiver receiver = (SmsReceiver) this;
                    receiver.repository = (MessageRepositoryImpl) singletonCImpl.provideMessageRepositoryImplProvider.get();
                    receiver.telephonyWriter = (TelephonyWriter) singletonCImpl.telephonyWriterProvider.get();
                    receiver.router = (IncomingMessageRouter) singletonCImpl.incomingMessageRouterProvider.get();
                    // SmsReceiver launches its work into appScope, so this field must be set
                    // before that launch.
                    receiver.appScope = (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get();
                    // Set last, so no reader that sees true finds a field still unset.
                    this.injected = true;
                }
            }
        }
    }
}
