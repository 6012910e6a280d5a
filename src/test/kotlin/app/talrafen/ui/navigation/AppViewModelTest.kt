/*
 * Checks that AppViewModel's uiState follows settings. The first loaded state starts on INBOX with
 * onboarding incomplete. Disabling the inbox section makes the start destination fall back to
 * FINANCE, and the visible tabs become FINANCE then ALERTS.
 */
package app.talrafen.ui.navigation

import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.StartDestination
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest : ViewModelTest() {
    @Test
    fun sectionsFollowTheSettingsAndADisabledStartTabFallsBack() = runBlocking {
        val vm = AppViewModel(f.settings, UiPrefs(f.context.uiPrefsDataStore))
        // Waits for loaded, because states emitted before the settings are read are not
        // meaningful.
        val first = withTimeout(5_000) { vm.uiState.first { it.loaded } }
        assertEquals(StartDestination.INBOX, first.startDestination)
        assertFalse(first.onboardingComplete)

        f.settings.setInboxSectionEnabled(false)
        f.settings.setOnboardingComplete()
        // The two settings writes can arrive in separate emissions, so the wait matches a state
        // that shows both.
        val state = withTimeout(5_000) { vm.uiState.first { !it.sections.inbox && it.onboardingComplete } }
        assertEquals(StartDestination.FINANCE, state.startDestination)
        assertEquals(listOf(StartDestination.FINANCE, StartDestination.ALERTS), state.sections.visibleTabs)
    }
}
