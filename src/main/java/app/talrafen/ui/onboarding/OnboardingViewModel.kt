package app.talrafen.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.MergedChannelFlowCollector
import androidx.work.WorkManager
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.work.CatchUpSyncWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Walks the onboarding pages; the sync page shows the SMS import's progress and moves on when it
 * ends. Finishing marks onboarding complete and starts the import (kept if one already runs).
 */
class OnboardingViewModel(
    val settings: SettingsRepository,
    val workManager: WorkManager,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val state = MutableStateFlow(OnboardingUiState())

    init {
        viewModelScope.launch {
            // The import's progress; the sync page moves on by itself once the import has ended.
            workManager.getWorkInfosForUniqueWorkFlow(CatchUpSyncWorker.WORK_NAME)
                .collect(MergedChannelFlowCollector(12, this@OnboardingViewModel))
        }
    }

    /** The next page; the last one stays. */
    fun next() {
        state.update { s -> s.copy(step = OnboardingStep.entries[minOf(s.step.ordinal + 1, OnboardingStep.entries.lastIndex)]) }
    }

    suspend fun finish() {
        (settings as SettingsRepositoryImpl).setOnboardingComplete()
        CatchUpSyncWorker.enqueue(workManager)
    }
}
