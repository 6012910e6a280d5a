/*
 * Takes the component object from the application context, casts it to the singleton
 * implementation and copies its SMS sender and application scope into this instance, which must be
 * a HeadlessSmsSendService or the cast throws ClassCastException.
 */
package app.talrafen.service;

import android.app.Service;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;
import app.talrafen.sms.SmsSender;

import kotlinx.coroutines.CoroutineScope;

/**
 * Injects HeadlessSmsSendService's smsSender and applicationScope in onCreate, before any start
 * command reaches it.
 */
public abstract class Hilt_HeadlessSmsSendService extends Service {
    /**
     * Set before the fields are filled, so a second onCreate on the same instance skips injection
     * and keeps the first values.
     */
    public boolean injected = false;

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            HeadlessSmsSendService_GeneratedInjector headlessSmsSendService_GeneratedInjector = (HeadlessSmsSendService_GeneratedInjector) Room.generatedComponent(getApplicationContext());
            // The same object serves as the injector interface and SingletonCImpl; this cast
            // reaches its provider fields directly.
            SingletonCImpl daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl = (SingletonCImpl) headlessSmsSendService_GeneratedInjector;
            HeadlessSmsSendService service = (HeadlessSmsSendService) this;
            service.smsSender = (SmsSender) daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl.smsSenderProvider.get();
            service.applicationScope = (CoroutineScope) daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl.provideApplicationScopeProvider.get();
        }
        // Injection runs first, so both fields are set before Service.onCreate returns.
        super.onCreate();
    }
}
