/*
 * The component manager calls the supplier, which builds a SingletonCImpl around an
 * ApplicationContextModule of this application. onCreate then copies hiltWorkerFactory from that
 * component into TalraFenApplication's workerFactory field, with injected guarding against a
 * second run.
 */
package app.talrafen;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's base of TalraFenApplication: it builds the component on first use and, before the
 * application's own onCreate runs, hands the application its worker factory.
 */
public abstract class Hilt_TalraFenApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier runs only when the manager needs a component, and the component it builds uses
     * this application as its context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            return DaggerTalraFenApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_TalraFenApplication.this)).build();
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection runs before super.onCreate(), so workerFactory is already set when any code
        // after this call runs.
        hiltInternalInject();
        super.onCreate();
    }

    public void hiltInternalInject() {
        // The flag is set before injecting, so a repeated call does nothing, even from another
        // path into hiltInternalInject.
        if (!this.injected) {
            this.injected = true;
            // The component is cast through the injector interface to SingletonCImpl; a component
            // of any other class would throw ClassCastException here.
            DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl = (DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl) (TalraFenApplication_GeneratedInjector) generatedComponent();
            ((TalraFenApplication) this).workerFactory = singletonCImpl.hiltWorkerFactory();
        }
    }
}
