package app.talrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import r8.androidx.room.Room;

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl;
import app.talrafen.mms.MmsInbound;

/**
 * One base for two receivers that both take MmsInbound, selected by $r8$classId: 0 injects
 * MmsWapPushReceiver, any other value injects MmsDownloadReceiver.
 */
public abstract class Hilt_MmsWapPushReceiver extends BroadcastReceiver {
    public final int $r8$classId;
    /**
     * Must stay volatile so the unlocked first check sees true once another thread has finished
     * injecting.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public Hilt_MmsWapPushReceiver(int i) {
        this.$r8$classId = i;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    Object component = Room.generatedComponent(context);
                    if (this.$r8$classId == 0) {
                        SingletonCImpl singletonCImpl = (SingletonCImpl) (MmsWapPushReceiver_GeneratedInjector) component;
                        ((MmsWapPushReceiver) this).mmsInbound = (MmsInbound) singletonCImpl.mmsInboundProvider.get();
                    } else {
                        SingletonCImpl singletonCImpl = (SingletonCImpl) (MmsDownloadReceiver_GeneratedInjector) component;
                        ((MmsDownloadReceiver) this).mmsInbound = (MmsInbound) singletonCImpl.mmsInboundProvider.get();
                    }
                    // Set only after the field is assigned, so a reader that sees true never finds
                    // it unset.
                    this.injected = true;
                }
            }
        }
    }
}
