package app.talrafen

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.talrafen.work.AutoResortScheduler

/**
 * The application. WorkManager starts on demand from [workManagerConfiguration], so every worker
 * is made by the component's worker factory. After an update it sorts the stored messages again.
 */
class TalraFenApplication : Hilt_TalraFenApplication(), Configuration.Provider {

    lateinit var workerFactory: WorkerFactory
    lateinit var autoResortScheduler: AutoResortScheduler

    override fun onCreate() {
        super.onCreate()
        autoResortScheduler.start()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
