package app.talrafen.ui.onboarding

/** The page shown, and the import's progress for the sync page: [imported] of [total] messages. */
data class OnboardingUiState(
    val step: OnboardingStep = OnboardingStep.WELCOME,
    val imported: Int = 0,
    val total: Int = 0,
)
