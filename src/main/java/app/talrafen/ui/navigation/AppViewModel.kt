package app.talrafen.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.ui.common.UiPrefs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The app shell's state: theme, onboarding, and the enabled sections with the start tab. */
class AppViewModel(
    val settings: SettingsRepository,
    val uiPrefs: UiPrefs,
) : ViewModel() {

    private val repository = settings as SettingsRepositoryImpl

    val uiState: StateFlow<AppUiState> = combine(
        repository.theme,
        uiPrefs.dynamicColor,
        repository.onboardingComplete,
        repository.enabledSections,
        repository.defaultDestination,
    ) { theme, dynamicColor, onboardingComplete, sections, destination ->
        // A disabled default tab falls back to the first enabled one.
        AppUiState(theme, dynamicColor, onboardingComplete, sections, sections.resolveStart(destination), loaded = true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AppUiState())
}
