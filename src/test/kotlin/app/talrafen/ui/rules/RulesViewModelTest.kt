/*
 * Tests RulesViewModel over a RuleRepositoryImpl built from the real rule DAO, bundled rule
 * loader, importer and exporter. A user rule is added, then switched off, opened in detail,
 * exported, deleted and imported back. The test also checks that deleting a built-in rule leaves
 * it in place and that importing malformed text reports failure. Results arrive either in uiState,
 * awaited through await, or in eventFlow, read once under a timeout.
 */
package app.talrafen.ui.rules

import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleExporter
import app.talrafen.data.rules.RuleImporter
import app.talrafen.data.rules.RuleMatch
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesViewModelTest : ViewModelTest() {
    /**
     * Waits up to 5 s for a state that is loaded and passes check. Requiring loaded skips the
     * initial state with empty lists.
     */
    private suspend fun RulesViewModel.await(check: (RulesUiState) -> Boolean) = withTimeout(5_000) { uiState.first { it.loaded && check(it) } }

    @Test
    fun rulesEnableDeleteExportAndImport() = runBlocking {
        val ruleDao = f.database.ruleDao()
        val repository = RuleRepositoryImpl(ruleDao, BundledRuleLoader(f.context, ruleDao, f.json, f.context.settingsDataStore), RuleImporter(f.json), RuleExporter(f.json), f.json)
        val vm = RulesViewModel(f.context, repository, UiPrefs(f.context.uiPrefsDataStore), f.json, Dispatchers.IO)
        repository.addUserRule(RuleDefinition("user_gym", "Gym", 1001, RuleMatch(senderPattern = "(?i)GYMFIT"), RuleAction("IMPORTANT")))
        // Both lists must be non-empty, so the user rule and the built-in rules are all present
        // before the test continues.
        val state = vm.await { it.userRules.isNotEmpty() && it.builtinRules.isNotEmpty() }
        // List entries are typed more broadly than RuleItem, hence the cast.
        val gym = state.userRules.single() as RuleItem
        assertTrue(gym.enabled)

        vm.setEnabledBlock(gym, false)
        vm.await { (it.userRules.single() as RuleItem).enabled == false }
        vm.showDetailBlock("user_gym")
        assertEquals("Gym", vm.detail.value!!.name)

        vm.export()
        val exported = withTimeout(5_000) { vm.eventFlow.first() } as RulesViewModel.RulesEvent.RulesExportReady
        assertTrue(exported.json.contains("user_gym"))

        // Built-in rules cannot be deleted; the user's can.
        val builtin = (state.builtinRules.first() as RuleItem).id
        // The built-in id is passed too; the later check shows it still listed.
        vm.deleteUserRuleBlock(builtin)
        vm.deleteUserRuleBlock("user_gym")
        val after = vm.await { it.userRules.isEmpty() }
        assertTrue(after.builtinRules.any { (it as RuleItem).id == builtin })

        vm.importRules(exported.json)
        // Re-importing the one exported user rule reports ImportFinished(1, 0).
        assertEquals(RulesViewModel.RulesEvent.ImportFinished(1, 0), withTimeout(5_000) { vm.eventFlow.first() })
        vm.importRules("not a rule file")
        assertEquals(RulesViewModel.RulesEvent.ImportFailed, withTimeout(5_000) { vm.eventFlow.first() })
        // The failed import leaves user_gym as the only user rule.
        assertEquals("user_gym", (vm.await { it.userRules.isNotEmpty() }.userRules.single() as RuleItem).id)
    }
}
