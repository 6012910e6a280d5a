package app.talrafen

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import app.talrafen.work.BackupWorker
import app.talrafen.work.CatchUpSyncWorker
import app.talrafen.work.OtpAutoDeleteWorker
import app.talrafen.work.RecategorizeWorker

/**
 * The assisted factories of the four workers in one class, chosen by [id]: 0 BackupWorker,
 * 1 CatchUpSyncWorker, 2 OtpAutoDeleteWorker, 3 RecategorizeWorker (the order of their class
 * names). WorkManager supplies the context and parameters; the rest comes from the component.
 */
class SwitchingProviderFactory(val switchingProvider: SwitchingProvider<*>, val id: Int) {

    fun create(context: Context, params: WorkerParameters): ListenableWorker {
        val singletonCImpl = switchingProvider.singletonCImpl
        return when (id) {
            0 -> BackupWorker(context, params, singletonCImpl.provideBackupManagerProvider.get(),
                singletonCImpl.provideSettingsBackupManagerProvider.get(), singletonCImpl.uiPrefsProvider.get(),
                singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.factoryProvider.get())
            1 -> CatchUpSyncWorker(context, params, singletonCImpl.systemSmsImporterProvider.get(),
                singletonCImpl.catchUpNotifierProvider.get())
            2 -> OtpAutoDeleteWorker(context, params, singletonCImpl.provideSettingsRepositoryProvider.get(),
                singletonCImpl.provideMessageRepositoryImplProvider.get())
            3 -> RecategorizeWorker(context, params, singletonCImpl.provideMessageRepositoryImplProvider.get())
            else -> throw AssertionError(id)
        }
    }
}
