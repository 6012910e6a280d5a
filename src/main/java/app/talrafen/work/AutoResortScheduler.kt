package app.talrafen.work

import androidx.work.WorkManager
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sorts the stored messages again once after an app update, since a new version may bring new
 * built-in rules: when the last sorted version (last_sorted_version_code) is older than this one,
 * it starts the "recategorize" work and records this version as sorted.
 */
class AutoResortScheduler(
    private val settings: SettingsRepository,
    private val workManager: WorkManager,
    private val appScope: CoroutineScope,
) {
    fun start(): Job =
        appScope.launch {
            val impl = settings as SettingsRepositoryImpl
            if (impl.lastSortedVersionCode.first() >= VERSION_CODE) return@launch
            RecategorizeWorker.enqueue(workManager, true)
            impl.setLastSortedVersionCode()
        }

    companion object {
        /** This build's version code, the one SetLastSortedVersionCodeEdit records. */
        const val VERSION_CODE = 68
    }
}
