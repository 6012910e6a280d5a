/*
 * Listener that injects MainActivity's BalanceVisibility the first time the activity's context
 * becomes available. It takes the instance from the singleton component's provider, and the
 * injected flag stops later callbacks from repeating the lookup.
 */
package app.talrafen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.talrafen.ui.finance.BalanceVisibility;

public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity this$0;

    public Hilt_MainActivity$1(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set before the lookup, so a second onContextAvailable call skips the
        // injection entirely.
        if (!this.this$0.injected) {
            this.this$0.injected = true;
            // generatedComponent() is cast through MainActivity_GeneratedInjector to the activity
            // component implementation to reach singletonCImpl; the field receives whatever that
            // provider's get() returns.
            this.this$0.balanceVisibility = (BalanceVisibility) ((DaggerTalraFenApplication_HiltComponents_SingletonC.ActivityCImpl) (MainActivity_GeneratedInjector) this.this$0.generatedComponent()).singletonCImpl.balanceVisibilityProvider.get();
        }
    }
}
