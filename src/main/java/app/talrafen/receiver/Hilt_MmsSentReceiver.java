/*
 * A base broadcast receiver whose onReceive only injects a recorder field into the concrete
 * receiver, once per instance. The $r8$classId set in the constructor picks the target: 0 puts an
 * MmsSendReportRecorder into an MmsSentReceiver, and any other value puts a SendReportRecorder
 * into an SmsSentReceiver. Double-checked locking on the volatile injected flag and the
 * per-instance injectedLock means concurrent broadcasts fetch the component and provider only
 * once.
 */
package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;

public abstract class Hilt_MmsSentReceiver extends BroadcastReceiver {
    /**
     * This never changes after construction, so every onReceive call on one instance takes the
     * same branch.
     */
    public final int $r8$classId;
    public volatile boolean injected;
    public final Object injectedLock;

    /**
     * Precondition: this must be an MmsSentReceiver and the component must be an
     * MmsSentReceiver_GeneratedInjector, or a cast throws ClassCastException.
     */
    private void injectOnReceive(Context context, Intent intent) {
        if (!this.injected) {
            Object obj = this.injectedLock;
            synchronized (obj) {
                if (!this.injected) {
                    MmsSentReceiver_GeneratedInjector mmsSentReceiver_GeneratedInjector = (MmsSentReceiver_GeneratedInjector) Room.generatedComponent(context);
                    SingletonCImpl daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl = (SingletonCImpl) mmsSentReceiver_GeneratedInjector;
                    ((MmsSentReceiver) this).recorder = (MmsSendReportRecorder) daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl.mmsSendReportRecorderProvider.get();
                    // The flag is written after the recorder so that a thread reading true from
                    // the volatile flag also sees the assigned recorder.
                    this.injected = true;
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        switch (this.$r8$classId) {
            case 0:
                injectOnReceive(context, intent);
                return;
            default:
                if (!this.injected) {
                    synchronized (this.injectedLock) {
                        if (!this.injected) {
                            SmsSentReceiver_GeneratedInjector smsSentReceiver_GeneratedInjector = (SmsSentReceiver_GeneratedInjector) Room.generatedComponent(context);
                            SingletonCImpl daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl = (SingletonCImpl) smsSentReceiver_GeneratedInjector;
                            ((SmsSentReceiver) this).recorder = (SendReportRecorder) daggerTalraFenApplication_HiltComponents_SingletonC$SingletonCImpl.sendReportRecorderProvider.get();
                            this.injected = true;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both branches set the same initial state, so i matters only through the stored $r8$classId.
     */
    public Hilt_MmsSentReceiver(int i) {
        this.$r8$classId = i;
        switch (i) {
            case 1:
                this.injected = false;
                this.injectedLock = new Object();
                break;
            default:
                this.injected = false;
                this.injectedLock = new Object();
                break;
        }
    }
}
