package app.talrafen.ui.rules

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.rules.RuleExporter
import app.talrafen.data.rules.RuleImporter
import app.talrafen.di.settingsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.ui.ScreenTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuleWizardScreenTest : ScreenTest() {

    @Test
    fun theWizardSuggestsRefusesACatchAllSavesAndResortsTheSendersMessages() {
        val sender = "VM-GYMFIT-S"
        val body = "Your GYMFIT membership fee of Rs 1,200 is due on 05-Jan-2027"
        val ruleDao = f.database.ruleDao()
        val repository = RuleRepositoryImpl(ruleDao, BundledRuleLoader(f.context, ruleDao, f.json, f.context.settingsDataStore), RuleImporter(f.json), RuleExporter(f.json), f.json)
        val earlier = runBlocking { f.stored(7L, sender, "Your GYMFIT membership fee of Rs 900 is due on 05-Dec-2026") }
        val vm = RuleWizardViewModel(SavedStateHandle(mapOf("sender" to sender, "body" to body)), repository, f.repository, RuleEngine { }, f.json, Dispatchers.IO)
        var closed = false
        compose.setContent { RuleWizardScreen({ closed = true }, {}, vm, currentComposer, 0) }

        // The amount and the due date are offered and captured into their fields.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Rs 1,200")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rs 1,200").assertExists()
        compose.onNodeWithText("amount").assertExists()
        compose.onNodeWithText("05-Jan-2027").assertExists()

        // A pattern that matches any message is refused: the error shows and Save saves nothing.
        compose.onNodeWithText("Show pattern").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Message text pattern")).performTextReplacement(".*GYMFIT.*")
        compose.onNodeWithText("The pattern matches any message; make it more specific").performScrollTo().assertExists()
        compose.onNodeWithText("Save", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        assertTrue(runBlocking { repository.observeRules().first() }.none { it.isUserDefined })

        // Back to the composed pattern, bound to the sender: saved, the sender's messages re-sorted, the wizard closed.
        compose.onNodeWithText("Reset").performScrollTo().performClick()
        compose.onNodeWithText("PROMOTIONAL").performScrollTo().performClick()
        compose.onNodeWithText("Only messages from this sender").performScrollTo().performClick()
        compose.waitUntil(5_000) { vm.uiState.value.bindSender && vm.uiState.value.error == null }
        compose.onNodeWithText("Save", useUnmergedTree = true).performClick()
        compose.waitUntil(5_000) { closed }
        assertEquals(`RuleApplyOutcome$Applied`(1), vm.uiState.value.outcome)
        assertEquals(Category.PROMOTIONAL, runBlocking { f.database.messageDao().getById(earlier) }!!.category)
    }
}
