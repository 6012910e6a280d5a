/*
 * Runs one of many screen actions chosen by an integer id, bound to a receiver object passed in
 * untyped. On invoke, the id picks a branch and the receiver is cast to the type that branch
 * expects, so a pairing of id and receiver that does not match throws ClassCastException. Some
 * branches change state flows at once. Others launch onto the view model's viewModelScope with its
 * ioDispatcher, so the work finishes after invoke returns.
 */
package app.talrafen.ui.inbox

import androidx.lifecycle.viewModelScope
import app.talrafen.ui.onboarding.OnboardingViewModel
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesViewModel
import app.talrafen.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Screen callbacks bound to their view models, selected by [classId]. */
private class InboxScreenCallback(
    private val classId: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val vm = receiver as InboxViewModel
                // Copies the selection into a list before exitSelection runs, so the launched
                // coroutine pins exactly what was selected when the action fired.
                val selected = vm.selectionState.value.selected.toList()
                vm.exitSelection()
                vm.viewModelScope.launch(vm.ioDispatcher) {
                    vm.togglePinSelected(selected)
                }
            }
            1 -> (receiver as InboxViewModel).let { vm -> vm.viewModelScope.launch(vm.ioDispatcher) { vm.selectAll() } }
            2 -> (receiver as DefaultSmsBannerState).dismissed = true
            // Keeps the category and flips only unreadOnly; MutableStateFlow.update retries if the
            // value changes concurrently.
            3 -> (receiver as InboxViewModel).filter.update { InboxFilterState(it.category, !it.unreadOnly) }
            // Ids 4 through 7 all do the same thing, advancing onboarding by one step.
            4 -> (receiver as OnboardingViewModel).next()
            5 -> (receiver as OnboardingViewModel).next()
            6 -> (receiver as OnboardingViewModel).next()
            7 -> (receiver as OnboardingViewModel).next()
            8 -> (receiver as OnboardingViewModel).let { vm -> vm.viewModelScope.launch(vm.ioDispatcher) { vm.finish() } }
            9 -> {
                val vm = receiver as RuleWizardViewModel
                val s = vm.state.value
                // Skips saving while the wizard reports a validation error; a null from
                // buildDefinition also skips it.
                if (s.validationError != null) return
                RuleWizardViewModel.buildDefinition(s)?.let { def ->
                    vm.viewModelScope.launch(vm.ioDispatcher) {
                        // Saves with the state snapshot read before launch, not the state current
                        // when the coroutine runs.
                        vm.save(def, s)
                    }
                }
            }
            10 -> (receiver as RuleWizardViewModel).analyze()
            // Moves the wizard forward one step, for example from step 2 to 3.
            11 -> (receiver as RuleWizardViewModel).update { it.copy(step = it.step + 1) }
            12 -> (receiver as RulesViewModel).let { vm -> vm.viewModelScope.launch(vm.ioDispatcher) { vm.export() } }
            13 -> (receiver as RulesViewModel).let { vm -> vm.viewModelScope.launch(vm.ioDispatcher) { vm.shareWithDeveloper() } }
            14 -> (receiver as RulesViewModel).detail.value = null
            15 -> (receiver as SettingsViewModel).senderQuery.value = ""
            16 -> (receiver as SettingsViewModel).let { vm ->
                val pending = vm.pendingOtpClearFlow.value
                // Takes the pending value, then clears the flow before the background clear
                // starts, so a second invoke finds null and does nothing.
                if (pending != null) {
                    vm.pendingOtpClearFlow.value = null
                    vm.launchIo { clearPendingOtp(pending, vm) }
                }
            }
            // Id 17 drops the pending request without clearing anything.
            17 -> (receiver as SettingsViewModel).pendingOtpClearFlow.value = null
            else -> (receiver as SettingsViewModel).let { vm ->
                vm.workManager.cancelUniqueWork("recategorize")
            }
        }
    }
}
