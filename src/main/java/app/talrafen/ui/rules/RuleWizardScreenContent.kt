package app.talrafen.ui.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.ui.components.compose

/**
 * The rule wizard as compiled callers reach it (RecomposeCall kind 14 restarts it). [onBack] leaves
 * it; [onShowResort] answers "Show me" when the saved rule needs every message sorted again.
 */
fun RuleWizardScreen(onBack: () -> Unit, onShowResort: () -> Unit, vm: RuleWizardViewModel, composer: Composer, changed: Int) =
    composer.compose { RuleWizardScreenContent(onBack, onShowResort, vm) }

/**
 * From a sample (or a message's sender and text) the wizard suggests tokens, composes the rule's
 * patterns from the user's picks, checks and tries it, and saves it; a rule saved for one sender
 * re-sorts that sender's messages at once and the wizard closes, any other asks to sort everything
 * again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RuleWizardScreenContent(onBack: () -> Unit, onShowResort: () -> Unit, vm: RuleWizardViewModel) {
    val state by vm.uiState.collectAsStateWithLifecycle()
    val current = remember { mutableStateOf(state) }
    current.value = state
    val needsFullResort = state.outcome is `RuleApplyOutcome$NeedsFullResort`
    LaunchedEffect(state.saved, needsFullResort) { RuleWizardScreenOnBackEffect(needsFullResort, onBack, current).invoke(this) }

    if (state.saved && needsFullResort) {
        AlertDialog(
            onDismissRequest = onBack,
            title = { ComposableSingletonsRuleWizardScreenKt.lambda_3.invoke(currentComposer, 0) },
            text = { ComposableSingletonsRuleWizardScreenKt.lambda_4.invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = onShowResort) { ComposableSingletonsRuleWizardScreenKt.lambda_1.invoke(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = onBack) { ComposableSingletonsRuleWizardScreenKt.lambda_2.invoke(this, currentComposer, 0) } },
        )
    }

    Scaffold(
        topBar = {
            RuleWizardScreenLambda47(0, current, onBack)()
        },
        floatingActionButton = {
            // Shown once the message is analysed; a draft with a validation error is not saved.
            if (state.analyzed) {
                ExtendedFloatingActionButton(
                    text = { ComposableSingletonsRuleWizardScreenKt.lambda_6.invoke(currentComposer, 0) },
                    icon = { ComposableSingletonsRuleWizardScreenKt.lambda_7.invoke(currentComposer, 0) },
                    onClick = { if (vm.uiState.value.error == null && !vm.uiState.value.saved) vm.save() },
                )
            }
        },
        // The sample step until the message is analysed, then the steps from its source message on.
        content = `RulesScreenKt$$ExternalSyntheticLambda5`(vm, 9, current) as @Composable (PaddingValues) -> Unit,
    )
}
