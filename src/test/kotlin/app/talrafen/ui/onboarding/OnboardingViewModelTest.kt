/*
 * Walks OnboardingViewModel through next() five times, recording the step after each call, then
 * calls finish(). The expected list is every step followed by THEME a second time. This means
 * there are five steps, THEME is the last, and next() on the last step stays there. finish() must
 * set onboarding complete and enqueue exactly one unique work item, tagged with the worker's class
 * name.
 */
package app.talrafen.ui.onboarding

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.ui.ViewModelTest
import app.talrafen.work.CatchUpSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest : ViewModelTest() {
    @Test
    fun stepsWalkInOrderAndFinishCompletesOnboardingAndStartsTheImport() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(f.context)
        val vm = OnboardingViewModel(f.settings, workManager, Dispatchers.IO)

        val seen = mutableListOf(vm.state.value.step)
        // The starting step plus five calls gives six recorded steps, the same length as the five
        // entries plus THEME.
        repeat(5) { vm.next(); seen += vm.state.value.step }
        assertEquals(OnboardingStep.entries + OnboardingStep.THEME, seen)

        vm.finish()
        assertTrue(f.settings.onboardingComplete.first())
        val info = workManager.getWorkInfosForUniqueWork(CatchUpSyncWorker.WORK_NAME).get().single()
        // WorkManager adds the worker class name as a tag, so this confirms the work runs
        // CatchUpSyncWorker.
        assertTrue(CatchUpSyncWorker::class.java.name in info.tags)
    }
}
