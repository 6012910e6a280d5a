package app.talrafen.ui.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The animated page of onboarding (the content of the step's AnimatedContent): the page of the
 * step it is given, with [viewModel]'s callbacks and the import progress of [uiState].
 */
class `OnboardingScreenKt$$ExternalSyntheticLambda2`(
    private val viewModel: OnboardingViewModel,
    private val uiState: State<*>,
) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, step: Any?, composer: Composer, changed: Int) {
        val state = uiState.value as OnboardingUiState
        page.invoke(viewModel, state.copy(step = step as OnboardingStep), composer, 0)
    }

    private companion object {
        val page = composableLambdaInstance(-1406052542, true, @Composable { viewModel: OnboardingViewModel, state: OnboardingUiState ->
            OnboardingStepContent(viewModel, state)
        })
    }
}
