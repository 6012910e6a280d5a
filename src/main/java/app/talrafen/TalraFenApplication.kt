package app.talrafen

import androidx.work.Configuration
import androidx.work.WorkerFactory

/**
 * The application. WorkManager starts on demand from [workManagerConfiguration], so every worker
 * is made by the component's worker factory.
 */
class TalraFenApplication : Hilt_TalraFenApplication(), Configuration.Provider {

    lateinit var workerFactory: WorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
